/*
 * An RxJava mapping function that hands each ResultBean to
 * SelfieCapturePresenter.passThroughResult and then returns that same bean unchanged.
 */
package com.telrofen.welcome_sdk.ui.camera.selfie;

import com.telrofen.welcome_sdk.data.remote.beans.ResultBean;

import io.reactivex.functions.Function;

public final class BeanTransformer implements Function {

    public static final BeanTransformer INSTANCE = new BeanTransformer();

    private BeanTransformer() {
    }

    @Override
    public final Object apply(Object o) {
        // An input that is not a ResultBean throws ClassCastException here.
        ResultBean resultBean = (ResultBean) o;
        SelfieCapturePresenter.passThroughResult(resultBean);
        return resultBean;
    }
}
