package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.data.remote.beans.ResultBean;

import j.d.w.f_2;

public final class BeanTransformer implements f_2 {

    public static final BeanTransformer INSTANCE = new BeanTransformer();

    private BeanTransformer() {
    }

    @Override
    public final Object a(Object o) {
        // Input must be a ResultBean, or the cast fails; the bean is validated, then returned as
        // is.
        ResultBean remoteObject1 = (ResultBean) o;
        SelfieCapturePresenter.validateResponse(remoteObject1);
        return remoteObject1;
    }
}
