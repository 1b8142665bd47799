/*
 * Wires an IDTypeChooserActivity to a new IdScanPresenter, like the back-side component but with a
 * PresenterHolder as the view source. The Builder must receive both the PresenterHolder and the
 * SdkDependencies before build() will create the component. Every inject call builds a fresh
 * presenter from the repository and the holder's view, then hands it to
 * IDTypeChooserPresenterSetter to store on the activity. The static counters in the component and
 * in its Builder are shared across all instances and are used only in local parity checks.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.commons.di.SdkDependencies;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;

import dagger.internal.Preconditions;

public final class DaggerIDTypeChooserComponent implements IDTypeChooserInjector {
  private static int flowState;
  private static int flowSeed = 1;
  private final SdkDependencies appComponent;
  /**
   * Asked for the chooser view through IDTypeChooserComponentFactory each time a presenter is
   * made.
   */
  private final PresenterHolder module;

  private DaggerIDTypeChooserComponent(PresenterHolder module, SdkDependencies appComponent) {
    this.appComponent = appComponent;
    this.module = module;
  }

  public static Builder builder() {
    Builder builder = new Builder((byte) 0);
    int i = flowSeed + 29;
    flowState = i % 128;
    int i1 = i % 2;
    return builder;
  }

  /**
   * The repository is fetched and null-checked first, then the view; a null from either throws
   * NullPointerException and no presenter is created.
   */
  private IdScanPresenter createPresenter() {
    WelcomeDataRepository repository = this.appComponent.dataRepository();
    Preconditions.checkNotNullFromComponent(repository);
    IDTypeChooserComponent view = IDTypeChooserComponentFactory.provideComponent(this.module);
    IdScanPresenter presenter = new IdScanPresenter(repository, view);
    int i = flowSeed + 11;
    flowState = i % 128;
    int i1 = i % 2;
    return presenter;
  }

  private IDTypeChooserActivity injectActivity(final IDTypeChooserActivity idTypeChooserActivity) {
    int i = flowState + 39;
    flowSeed = i % 128;
    // Both branches store a newly created presenter in the same way; they differ only in the
    // parity of the counter.
    if ((i % 2 == 0 ? 80 : 57) != 80) {
      IDTypeChooserPresenterSetter.setPresenter(idTypeChooserActivity, this.createPresenter());
    } else {
      IDTypeChooserPresenterSetter.setPresenter(idTypeChooserActivity, this.createPresenter());
      try {
        int length = ((Object[]) null).length;
      } catch (Throwable e) {
        throw e;
      }
    }
    int i1 = flowState + 19;
    flowSeed = i1 % 128;
    int i2 = i1 % 2;
    return idTypeChooserActivity;
  }

  /**
   * Public entry point; it delegates to injectActivity and returns nothing, since the activity is
   * changed in place.
   */
  @Override
  public final void inject(final IDTypeChooserActivity view) {
    int i = flowState + 45;
    flowSeed = i % 128;
    int i1 = i % 2 == 0 ? 79 : 22;
    this.injectActivity(view);
    if (i1 == 79) {
      try {
        int length = ((Object[]) null).length;
      } catch (Throwable e) {
        throw e;
      }
    }
    int i2 = flowState + 57;
    flowSeed = i2 % 128;
    if ((i2 % 2 == 0 ? 89 : 85) != 89) {
      return;
    }
    try {
      int length = ((Object[]) null).length;
      return;
    } catch (Throwable e) {
      throw e;
    }
  }

  public static final class Builder {
    private static int flowState;
    private static int flowSeed = 1;
    private PresenterHolder module;
    private SdkDependencies appComponent;

    private Builder() {
    }

    Builder(byte unused) {
      this();
    }

    /**
     * Throws IllegalStateException if setModule or setAppComponent was never called.
     */
    public final IDTypeChooserInjector build() {
      Preconditions.checkBuilderRequirement(this.module, PresenterHolder.class);
      Preconditions.checkBuilderRequirement(this.appComponent, SdkDependencies.class);
      DaggerIDTypeChooserComponent component = new DaggerIDTypeChooserComponent(this.module, this.appComponent);
      int i = flowSeed + 31;
      flowState = i % 128;
      if ((i % 2 != 0 ? 90 : 47) != 47) {
        try {
          int i1 = 86 / 0;
          return component;
        } catch (Throwable e) {
          throw e;
        }
      }
      return component;
    }

    /**
     * Throws NullPointerException on null; a second call overwrites the first holder.
     */
    public final Builder setModule(final PresenterHolder presenterHolder) {
      int i = flowState + 17;
      flowSeed = i % 128;
      int i1 = i % 2;
      Preconditions.checkNotNull(presenterHolder);
      this.module = presenterHolder;
      int i2 = flowState + 83;
      flowSeed = i2 % 128;
      if ((i2 % 2 == 0 ? 70 : 38) != 38) {
        try {
          int i3 = 65 / 0;
          return this;
        } catch (Throwable e) {
          throw e;
        }
      }
      return this;
    }

    /**
     * Same rule for the SDK dependencies that supply the repository.
     */
    public final Builder setAppComponent(final SdkDependencies sdkDependencies) {
      int i = flowSeed + 53;
      flowState = i % 128;
      int i1 = i % 2 != 0 ? 0 : 1;
      Preconditions.checkNotNull(sdkDependencies);
      this.appComponent = sdkDependencies;
      if (i1 != 1) {
        try {
          ((Object) null).hashCode();
        } catch (Throwable e) {
          throw e;
        }
      }
      return this;
    }
  }
}
