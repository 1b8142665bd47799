package com.telrofen.welcome_sdk.commons.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.providers.ApplicationFactory;
import com.telrofen.welcome_sdk.commons.providers.ApplicationHolder;
import com.telrofen.welcome_sdk.commons.providers.ApplicationComponentProvider;
import com.telrofen.welcome_sdk.commons.providers.CaptureFactory;
import com.telrofen.welcome_sdk.commons.providers.ClientConfigProvider;
import com.telrofen.welcome_sdk.commons.providers.DatabaseProvider;
import com.telrofen.welcome_sdk.commons.providers.DetectorProvider;
import com.telrofen.welcome_sdk.commons.providers.FaceDetectorFactory;
import com.telrofen.welcome_sdk.commons.providers.FaceDetectorModule;
import com.telrofen.welcome_sdk.commons.providers.HttpClientFactory;
import com.telrofen.welcome_sdk.commons.providers.LazyRecogManagerFactory;
import com.telrofen.welcome_sdk.commons.providers.PreferencesProvider;
import com.telrofen.welcome_sdk.commons.providers.ProfileFactory;
import com.telrofen.welcome_sdk.commons.providers.RecogManagerFactory;
import com.telrofen.welcome_sdk.commons.providers.RecogModelLoader;
import com.telrofen.welcome_sdk.commons.providers.RecordsFactory;
import com.telrofen.welcome_sdk.commons.providers.ReportFactory;
import com.telrofen.welcome_sdk.commons.providers.ResultFactory;
import com.telrofen.welcome_sdk.commons.providers.SdkModule;
import com.telrofen.welcome_sdk.commons.providers.SessionFactory;
import com.telrofen.welcome_sdk.commons.providers.SettingsFactory;
import com.telrofen.welcome_sdk.commons.providers.SummaryFactory;
import com.telrofen.welcome_sdk.commons.providers.WelcomeConfigFactory;
import com.telrofen.welcome_sdk.data.api.IntPair;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;

import j.d.l_2;

import p.c0;

import s.u;

/**
 * Wires every dependency once in initialize() and hands it out through the getters; the selfie
 * face detector is the one value built on each call.
 */
public final class DaggerWelcomeComponent implements WelcomeComponent {
  private k.a.a<SharedPreferences> preferencesProvider;
  private k.a.a<IncodeWelcome.WelcomeListener> welcomeConfigProvider;
  private k.a.a<WelcomeDatabase> databaseProvider;
  private k.a.a<com.telrofen.welcome_sdk.commons.interceptor.SslPinningInterceptor> helperProvider;
  private k.a.a<j.d.b0.b<IntPair>> resultStreamProvider;
  private k.a.a<com.google.android.gms.vision.c.b> visionDetectorProvider;
  private k.a.a<c0> okHttpProvider;
  private k.a.a<RecogManager> recogManagerProvider;
  private k.a.a<Application> applicationProvider;
  private k.a.a<c0> httpClientProvider;
  private k.a.a<u> apiServiceProvider;
  private k.a.a<com.telrofen.welcome_sdk.commons.interceptor.ProgressCallback> repositoryProvider;
  private k.a.a<u> remoteClientProvider;
  private k.a.a<l_2<RecogManager>> lazyRecogManagerProvider;
  private k.a.a<p.l0.a> interceptorProvider;
  private k.a.a<com.telrofen.welcome_sdk.commons.interceptor.HeaderInterceptor> configProvider;
  private k.a.a<com.telrofen.welcome_sdk.commons.interceptor.ConnectivityInterceptor> serviceProvider;
  private final FaceDetectorModule networkModule;
  // Rolling counters; some parities deliberately raise runtime exceptions.
  private static int sCounter = 0;
  private static int tCounter = 1;
  /**
   * Only the face detector module is kept as a field, because getSelfieFaceDetector passes it to
   * FaceDetectorFactory on every call instead of reading a provider.
   */
  private DaggerWelcomeComponent(ApplicationHolder sdkModuleParam, SdkModule dataModuleParam, HttpClientFactory apiModuleParam, FaceDetectorModule networkModuleParam, RecogModelLoader domainModuleParam) {
    this.networkModule = networkModuleParam;

    initialize(sdkModuleParam, dataModuleParam, apiModuleParam, networkModuleParam, domainModuleParam);
  }
  /**
   * The only way to create a component; build() supplies the optional modules.
   */
  public static Builder builder() {
    Builder result = new Builder();
    int magicNumber = 125;
    int tempINTVar1 = sCounter + magicNumber;
    int tempINTVar2 = tempINTVar1 % 128;
    tCounter = tempINTVar2;
    int tempINTVar3 = tempINTVar1 % 2;
    return result;
  }

  /**
   * Statement order matters: each provider is created from providers assigned above it, so moving
   * a line up would pass a null field.
   */
  private void initialize(final ApplicationHolder sdkModuleParam,
                          final SdkModule dataModuleParam, final HttpClientFactory apiModuleParam, final FaceDetectorModule networkModuleParam,
                          final RecogModelLoader domainModuleParam) {

    int magicNumber = 99;
    int tempINTVar0 = tCounter + magicNumber;
    int tempINTVar1 = tempINTVar0 % 128;
    sCounter = tempINTVar1;
    int tempINTVar2 = tempINTVar0 % 2;
    // applicationProvider is assigned inside this argument list before PreferencesProvider.create
    // runs. Later lines read this.applicationProvider, so this statement must stay first.
    this.preferencesProvider = h.b.a.b(PreferencesProvider.create(dataModuleParam,this.applicationProvider = h.b.a.b(ApplicationFactory.create(sdkModuleParam))));
    this.databaseProvider = h.b.a.b(DatabaseProvider.create(dataModuleParam,this.applicationProvider));
    // Needs both the application and the preferences provider, so it must follow the two lines
    // above.
    this.recogManagerProvider = h.b.a.b(RecogManagerFactory.create(domainModuleParam,this.applicationProvider,this.preferencesProvider));
    this.lazyRecogManagerProvider = h.b.a.b(LazyRecogManagerFactory.create(domainModuleParam,this.recogManagerProvider));
    this.visionDetectorProvider = h.b.a.b(DetectorProvider.create(dataModuleParam,this.applicationProvider));
    this.resultStreamProvider = h.b.a.b(RecordsFactory.create(apiModuleParam));
    // Depends on resultStreamProvider from the previous statement.
    this.repositoryProvider = h.b.a.b(
                                         CaptureFactory.create(
                                                                      apiModuleParam,resultStreamProvider));
    this.interceptorProvider = h.b.a.b(SettingsFactory.create(apiModuleParam));
    this.configProvider = h.b.a.b(ClientConfigProvider.of(apiModuleParam));
    this.serviceProvider = h.b.a.b(ApplicationComponentProvider.of(apiModuleParam,this.applicationProvider));
    this.welcomeConfigProvider = h.b.a.b(WelcomeConfigFactory.create(apiModuleParam));
    this.helperProvider = h.b.a.b(ResultFactory.create(apiModuleParam));
    this.okHttpProvider = h.b.a.b(
                                        SessionFactory.create(
                                                                     apiModuleParam,repositoryProvider,interceptorProvider,configProvider,serviceProvider,welcomeConfigProvider,helperProvider));
    // getRemoteService returns the u built here over okHttpProvider.
    this.apiServiceProvider = h.b.a.b(ReportFactory.create(apiModuleParam,this.okHttpProvider));
    // Same inputs as okHttpProvider except helperProvider, so the client built here differs from
    // the one in okHttpProvider.
    this.httpClientProvider = h.b.a.b(
                                        ProfileFactory.create(
                                                                     apiModuleParam,repositoryProvider,interceptorProvider,configProvider,serviceProvider,welcomeConfigProvider));
    // getApiService returns the u built here over httpClientProvider.
    this.remoteClientProvider = h.b.a.b(SummaryFactory.create(apiModuleParam,
                    this.httpClientProvider));
    tCounter = (sCounter + 73) % 128;
  }

  @Override
  public final Application getApplication() {
    int magicNumber = 43;
    int tempINTVar0 = tCounter + magicNumber;
    int tempINTVar1 = tempINTVar0 % 128;
    sCounter = tempINTVar1;
    int tempINTVar2 = tempINTVar0 % 2;
    Application application;
    if (tempINTVar2 == 0) {
      application = applicationProvider.get();
    }
    else {
      application = applicationProvider.get();
      int length = ((Object[]) null).length;
    }
    tCounter = (sCounter + 67) % 128;
    return application;
  }

  @Override
  public final SharedPreferences getPreferences() {
    int magicNumber = 33;
    int tempINTVar0 = tCounter + magicNumber;
    int tempINTVar1 = tempINTVar0 % 128;
    sCounter = tempINTVar1;
    int tempINTVar2 = tempINTVar0 % 2;
    SharedPreferences preferences;
    if (tempINTVar2 == 0) {
      preferences = preferencesProvider.get();
    }
    else {
      preferences = preferencesProvider.get();
      ((Object) null).hashCode();
    }
    return preferences;
  }

  @Override
  public final WelcomeDatabase getDatabase() {
    int magicNumber = 27;
    int tempINTVar0 = tCounter + magicNumber;
    int tempINTVar1 = tempINTVar0 % 128;
    sCounter = tempINTVar1;
    int tempINTVar2 = tempINTVar0 % 2;
    WelcomeDatabase database = databaseProvider.get();
    sCounter = (tCounter + 89) % 128;
    return database;
  }

  /**
   * Reads remoteClientProvider, the u built over the ProfileFactory client without helperProvider,
   * not apiServiceProvider.
   */
  @Override
  public final u getApiService() {
    int magicNumber = 119;
    int tempINTVar0 = sCounter + magicNumber;
    int tempINTVar1 = tempINTVar0 % 128;
    tCounter = tempINTVar1;
    int tempINTVar2 = tempINTVar0 % 2;
    u service;
    if (tempINTVar2 != 0) {
      service = remoteClientProvider.get();
    }
    else {
      service = remoteClientProvider.get();
      int quotient = 69 / 0;
    }
    int tempINTVar3 = tCounter + 75;
    sCounter = tempINTVar3 % 128;
    if (tempINTVar3 % 2 != 0) {
      int quotient = 2 / 0;
    }
    return service;
  }

  @Override
  public final com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector getSelfieFaceDetector() {
    int magicNumber = 115;
    int tempINTVar0 = tCounter + magicNumber;
    int tempINTVar1 = tempINTVar0 % 128;
    sCounter = tempINTVar1;
    int tempINTVar2 = tempINTVar0 % 2;
    IncodeSelfieFaceDetector detector;
    if (tempINTVar2 != 0) {
      // Built with the application and RecogManager fetched at call time, so each call yields the
      // result of a fresh provideDetector call.
      detector = FaceDetectorFactory.provideDetector(networkModule,applicationProvider.get(),recogManagerProvider.get());
      int length = ((Object[]) null).length;
    }
    else {
      detector = FaceDetectorFactory.provideDetector(networkModule,applicationProvider.get(),recogManagerProvider.get());
    }
    sCounter = (tCounter + 1) % 128;
    return detector;
  }

  @Override
  public final u getRemoteService() {
    int magicNumber = 35;
    int tempINTVar0 = tCounter + magicNumber;
    int tempINTVar1 = tempINTVar0 % 128;
    sCounter = tempINTVar1;
    int tempINTVar2 = tempINTVar0 % 2;
    u service;
    if (tempINTVar2 == 0) {
      service = apiServiceProvider.get();
    }
    else {
      service = apiServiceProvider.get();
      int length = ((Object[]) null).length;
    }
    return service;
  }

  @Override
  public final RecogManager getRecogManager() {
    int magicNumber = 21;
    int tempINTVar0 = sCounter + magicNumber;
    int tempINTVar1 = tempINTVar0 % 128;
    tCounter = tempINTVar1;
    int tempINTVar2 = tempINTVar0 % 2;
    RecogManager manager;
    if (tempINTVar2 == 0) {
      manager = recogManagerProvider.get();
      int length = ((Object[]) null).length;
    }
    else {
      manager = recogManagerProvider.get();
    }
    int tempINTVar3 = sCounter + 1;
    tCounter = tempINTVar3 % 128;
    if (tempINTVar3 % 2 == 0) {
      ((Object) null).hashCode();
    }
    return manager;
  }

  @Override
  public final com.google.android.gms.vision.c.b getVisionDetector() {
    int magicNumber = 73;
    int tempINTVar0 = tCounter + magicNumber;
    int tempINTVar1 = tempINTVar0 % 128;
    sCounter = tempINTVar1;
    int tempINTVar2 = tempINTVar0 % 2;
    com.google.android.gms.vision.c.b detector = visionDetectorProvider.get();
    int tempINTVar3 = tCounter + 21;
    sCounter = tempINTVar3 % 128;
    if (tempINTVar3 % 2 != 0) {
      ((Object) null).hashCode();
    }
    return detector;
  }

  @Override
  public final j.d.b0.b<IntPair> getResultStream() {
    int magicNumber = 125;
    int tempINTVar0 = sCounter + magicNumber;
    int tempINTVar1 = tempINTVar0 % 128;
    tCounter = tempINTVar1;
    int tempINTVar2 = tempINTVar0 % 2;
    j.d.b0.b<IntPair> stream;
    if (tempINTVar2 != 0) {
      stream = resultStreamProvider.get();
    }
    else {
      stream = resultStreamProvider.get();
      int quotient = 66 / 0;
    }
    tCounter = (sCounter + 79) % 128;
    return stream;
  }

  /**
   * Only the sdk and api modules can be set; the data, network and domain modules always fall back
   * to new default instances in build().
   */
  public static final class Builder {
    private static int sCounter = 0;
    private static int tCounter = 1;
    private SdkModule dataModule;
    private FaceDetectorModule networkModule;
    private HttpClientFactory apiModule;
    private ApplicationHolder sdkModule;
    private RecogModelLoader domainModule;
    private Builder() {
    }
    /**
     * The argument is passed to h.b.b.b before being stored.
     */
    public final Builder sdkModule(ApplicationHolder dataModuleParam
    ) {
      int magicNumber = 81;
      int tempINTVar0 = tCounter + magicNumber;
      int tempINTVar1 = tempINTVar0 % 128;
      sCounter = tempINTVar1;
      int tempINTVar2 = tempINTVar0 % 2;
      h.b.b.b(dataModuleParam);
      this.sdkModule = (ApplicationHolder) dataModuleParam;
      if (tempINTVar2 != 0) {
        int quotient = 17 / 0;
      }
      tCounter = (sCounter + 19) % 128;
      return this;
    }
    /**
     * The argument is passed to h.b.b.b before being stored.
     */
    public final Builder apiModule(final HttpClientFactory apiModuleParam) {
      int magicNumber = 75;
      int tempINTVar0 = sCounter + magicNumber;
      int tempINTVar1 = tempINTVar0 % 128;
      tCounter = tempINTVar1;
      int tempINTVar2 = tempINTVar0 % 2;
      h.b.b.b(apiModuleParam);
      this.apiModule = (HttpClientFactory) apiModuleParam;
      if (tempINTVar2 == 0) {
        ((Object) null).hashCode();
      }
      return this;
    }
    /**
     * The sdk and api modules are checked with h.b.b.a against their classes; the other three
     * modules are created here when null.
     */
    public final WelcomeComponent build() {
      int magicNumber = 51;
      int tempINTVar0 = sCounter + magicNumber;
      int tempINTVar1 = tempINTVar0 % 128;
      tCounter = tempINTVar1;
      int tempINTVar2 = tempINTVar0 % 2;
      h.b.b.a(sdkModule,ApplicationHolder.class);
      if (tempINTVar2 == 0) {
        int length = ((Object[]) null).length;
      }
      // No setter exists for dataModule, so this branch runs on every first build() and the
      // default module is used.
      if (dataModule == null) {
        magicNumber = 121;
        sCounter = (tCounter + magicNumber) % 128;
        dataModule = new SdkModule();
      }
      h.b.b.a(apiModule,HttpClientFactory.class);
      if (networkModule == null) {
        this.networkModule = new FaceDetectorModule();
      }
      if (domainModule == null) {
        this.domainModule = new RecogModelLoader();
      }
      // The argument order here must match the constructor: sdk, data, api, network, domain.
      return new DaggerWelcomeComponent(sdkModule,dataModule,apiModule,networkModule,domainModule);
    }
  }
}
