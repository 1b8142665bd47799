/*
 * Wires a TutorialBackActivity to a new FallbackIdScanPresenter. A caller gets a Builder from
 * builder(), sets both the ScanViewHolder and the SdkDependencies in either order, and calls
 * build(), which refuses to proceed if either is missing. Each inject call then creates a fresh
 * presenter from the repository supplied by SdkDependencies and the view supplied by the holder,
 * and BackActivityPresenterSetter stores it on the activity. The static counters here and in
 * Builder are shared by every instance and are used only in local parity checks.
 */
package com.telrofen.welcome_sdk.ui.tutorial;

import com.telrofen.welcome_sdk.commons.di.SdkDependencies;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;

import dagger.internal.Preconditions;

public final class DaggerBackComponent implements BackActivityInjector {
  private static int flowState;
  private static int flowSeed = 1;
  /**
   * Source of the WelcomeDataRepository; it is queried again on every injection rather than
   * cached.
   */
  private final SdkDependencies appComponent;
  private final ScanViewHolder module;

  private DaggerBackComponent(ScanViewHolder module, SdkDependencies appComponent) {
    this.appComponent = appComponent;
    this.module = module;
  }

  public static Builder builder() {
    Builder builder = new Builder((byte) 0);
    int i = flowSeed + 91;
    flowState = i % 128;
    int i1 = i % 2;
    return builder;
  }

  private TutorialBackActivity injectActivity(final TutorialBackActivity tutorialBackActivity) {
    int i = flowState + 37;
    flowSeed = i % 128;
    int i1 = i % 2;
    BackActivityPresenterSetter.setPresenter(tutorialBackActivity, this.createPresenter());
    int i2 = flowState + 63;
    flowSeed = i2 % 128;
    int i3 = i2 % 2;
    return tutorialBackActivity;
  }

  /**
   * Builds one presenter per call, so two injections give two separate presenters sharing whatever
   * repository the dependencies return.
   */
  private FallbackIdScanPresenter createPresenter() {
    WelcomeDataRepository repository = this.appComponent.dataRepository();
    // Throws NullPointerException if the dependencies hand back a null repository, before any view
    // is looked up.
    Preconditions.checkNotNullFromComponent(repository);
    BackComponent view = BackComponentFactory.provideComponent(this.module);
    FallbackIdScanPresenter result = new FallbackIdScanPresenter(repository, view);
    int i1 = flowSeed + 1;
    flowState = i1 % 128;
    if ((i1 % 2 != 0 ? 10 : 3) != 3) {
      try {
        ((Object) null).hashCode();
        return result;
      } catch (Throwable e) {
        throw e;
      }
    }
    return result;
  }

  @Override
  public final void inject(final TutorialBackActivity view) {
    int i = flowSeed + 83;
    flowState = i % 128;
    int i1 = i % 2 != 0 ? 0 : 1;
    this.injectActivity(view);
    if (i1 == 0) {
      try {
        int i2 = 55 / 0;
      } catch (Throwable e) {
        throw e;
      }
    }
  }

  public static final class Builder {
    private static int flowState;
    private static int flowSeed = 1;
    private ScanViewHolder module;
    private SdkDependencies appComponent;

    private Builder() {
    }

    Builder(byte unused) {
      this();
    }

    /**
     * checkBuilderRequirement throws IllegalStateException naming the missing class, so build()
     * fails fast when a setter was skipped.
     */
    public final BackActivityInjector build() {
      Preconditions.checkBuilderRequirement(this.module, ScanViewHolder.class);
      Preconditions.checkBuilderRequirement(this.appComponent, SdkDependencies.class);
      DaggerBackComponent component = new DaggerBackComponent(this.module, this.appComponent);
      int i = flowState + 41;
      flowSeed = i % 128;
      if ((i % 2 == 0 ? 58 : 97) != 97) {
        try {
          int length = ((Object[]) null).length;
          return component;
        } catch (Throwable e) {
          throw e;
        }
      }
      return component;
    }

    /**
     * Rejects null with NullPointerException; calling it again before build() replaces the earlier
     * value.
     */
    public final Builder setAppComponent(final SdkDependencies sdkDependencies) {
      int i = flowState + 29;
      flowSeed = i % 128;
      int i1 = i % 2 == 0 ? 9 : 7;
      Preconditions.checkNotNull(sdkDependencies);
      this.appComponent = sdkDependencies;
      if (i1 != 7) {
        try {
          ((Object) null).hashCode();
        } catch (Throwable e) {
          throw e;
        }
      }
      int i2 = flowState + 75;
      flowSeed = i2 % 128;
      if ((i2 % 2 == 0 ? 67 : 74) != 74) {
        try {
          ((Object) null).hashCode();
          return this;
        } catch (Throwable e) {
          throw e;
        }
      }
      return this;
    }

    /**
     * Same null rule as setAppComponent; the holder is later asked for the view on every
     * injection.
     */
    public final Builder setModule(final ScanViewHolder scanViewHolder) {
      int i = flowState + 125;
      flowSeed = i % 128;
      int i1 = i % 2;
      Preconditions.checkNotNull(scanViewHolder);
      this.module = scanViewHolder;
      int i2 = flowSeed + 47;
      flowState = i2 % 128;
      if ((i2 % 2 != 0 ? 0 : 1) != 1) {
        try {
          int i3 = 75 / 0;
          return this;
        } catch (Throwable e) {
          throw e;
        }
      }
      return this;
    }
  }
}
