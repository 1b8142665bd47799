/*
 * Implements WelcomeComponent by wiring a graph of providers that supply the SDK's shared objects:
 * application, preferences, database, recognition manager, barcode detector, result stream, HTTP
 * clients and Retrofit instances. Builder collects five module objects, fills in defaults and
 * passes them to the private constructor, which calls initialize to create every provider in
 * dependency order. Each provider except the selfie detector's path is wrapped in
 * DoubleCheck.provider, so the first get() builds the object and later calls on the same component
 * return that same instance. The getters only read these providers, so initialize must finish
 * before any getter runs.
 */
package com.telrofen.welcome_sdk.commons.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.welcome_sdk.IncodeWelcome;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.providers.ApplicationFactory;
import com.telrofen.welcome_sdk.commons.providers.ApplicationHolder;
import com.telrofen.welcome_sdk.commons.providers.ChatStore;
import com.telrofen.welcome_sdk.commons.providers.CaptureFactory;
import com.telrofen.welcome_sdk.commons.providers.ChatInjector;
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

import io.reactivex.Observable;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;
import javax.inject.Provider;
import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import io.reactivex.subjects.PublishSubject;
import com.google.android.gms.vision.barcode.BarcodeDetector;
import okhttp3.logging.HttpLoggingInterceptor;

/**
 * One instance holds one set of memoized providers, so two components built separately hand out
 * different singletons.
 */
public final class DaggerWelcomeComponent implements WelcomeComponent {
  /**
   * Assigned only in initialize; each field is a DoubleCheck wrapper, so get() builds its value
   * once per component and caches it.
   */
  private Provider<SharedPreferences> preferencesProvider;
  private Provider<IncodeWelcome.WelcomeListener> welcomeListenerProvider;
  private Provider<WelcomeDatabase> databaseProvider;
  private Provider<com.telrofen.welcome_sdk.commons.interceptor.SslPinningInterceptor> sslPinningInterceptorProvider;
  private Provider<PublishSubject<IntPair>> resultStreamProvider;
  private Provider<BarcodeDetector> visionDetectorProvider;
  private Provider<OkHttpClient> okHttpProvider;
  private Provider<RecogManager> recogManagerProvider;
  private Provider<Application> applicationProvider;
  private Provider<OkHttpClient> httpClientProvider;
  private Provider<Retrofit> apiServiceProvider;
  private Provider<com.telrofen.welcome_sdk.commons.interceptor.ProgressCallback> progressListenerProvider;
  private Provider<Retrofit> remoteClientProvider;
  private Provider<Observable<RecogManager>> lazyRecogManagerProvider;
  private Provider<HttpLoggingInterceptor> loggingInterceptorProvider;
  private Provider<com.telrofen.welcome_sdk.commons.interceptor.HeaderInterceptor> headerInterceptorProvider;
  private Provider<com.telrofen.welcome_sdk.commons.interceptor.ConnectivityInterceptor> connectivityInterceptorProvider;
  /**
   * Kept as a field, unlike the other modules, because getSelfieFaceDetector calls
   * FaceDetectorFactory with it on every call instead of going through a stored provider.
   */
  private final FaceDetectorModule networkModule;
  // Rolling counters; some parities deliberately raise runtime exceptions.
  private static int sCounter = 0;
  private static int tCounter = 1;
  /**
   * Reached only from Builder.build, which has already checked or defaulted every module, so none
   * of the arguments is null here.
   */
  private DaggerWelcomeComponent(ApplicationHolder sdkModuleParam, SdkModule dataModuleParam, HttpClientFactory apiModuleParam, FaceDetectorModule networkModuleParam, RecogModelLoader domainModuleParam) {
    this.networkModule = networkModuleParam;

    initialize(sdkModuleParam, dataModuleParam, apiModuleParam, networkModuleParam, domainModuleParam);
  }
  /**
   * Entry point for callers; the returned Builder must receive sdkModule and apiModule before
   * build succeeds.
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
   * Step order matters: each factory captures the provider fields passed to it at creation time,
   * so a field must be assigned before any later step reads it, or that factory would hold null.
   */
  private void initialize(final ApplicationHolder sdkModuleParam,
                          final SdkModule dataModuleParam, final HttpClientFactory apiModuleParam, final FaceDetectorModule networkModuleParam,
                          final RecogModelLoader domainModuleParam) {

    int magicNumber = 99;
    int tempINTVar0 = tCounter + magicNumber;
    int tempINTVar1 = tempINTVar0 % 128;
    sCounter = tempINTVar1;
    int tempINTVar2 = tempINTVar0 % 2;
    // applicationProvider is assigned inside this expression, before PreferencesProvider captures
    // it, so every following step that reads applicationProvider sees the memoized provider.
    this.preferencesProvider = DoubleCheck.provider(PreferencesProvider.create(dataModuleParam,this.applicationProvider = DoubleCheck.provider(ApplicationFactory.create(sdkModuleParam))));
    this.databaseProvider = DoubleCheck.provider(DatabaseProvider.create(dataModuleParam,this.applicationProvider));
    // Depends on both applicationProvider and preferencesProvider, so it must come after the
    // preferences step.
    this.recogManagerProvider = DoubleCheck.provider(RecogManagerFactory.create(domainModuleParam,this.applicationProvider,this.preferencesProvider));
    // Wraps the memoized recogManagerProvider, so the Observable and getRecogManager deliver the
    // same RecogManager instance.
    this.lazyRecogManagerProvider = DoubleCheck.provider(LazyRecogManagerFactory.create(domainModuleParam,this.recogManagerProvider));
    this.visionDetectorProvider = DoubleCheck.provider(DetectorProvider.create(dataModuleParam,this.applicationProvider));
    // Memoized, so the PublishSubject handed to CaptureFactory just below is the same object
    // getResultStream returns.
    this.resultStreamProvider = DoubleCheck.provider(RecordsFactory.create(apiModuleParam));
    // Passes resultStreamProvider rather than a value, so the subject is only created when the
    // progress callback itself is first built.
    this.progressListenerProvider = DoubleCheck.provider(
                                         CaptureFactory.create(
                                                                      apiModuleParam,resultStreamProvider));
    this.loggingInterceptorProvider = DoubleCheck.provider(SettingsFactory.create(apiModuleParam));
    this.headerInterceptorProvider = DoubleCheck.provider(ChatInjector.of(apiModuleParam));
    this.connectivityInterceptorProvider = DoubleCheck.provider(ChatStore.of(apiModuleParam,this.applicationProvider));
    this.welcomeListenerProvider = DoubleCheck.provider(WelcomeConfigFactory.create(apiModuleParam));
    this.sslPinningInterceptorProvider = DoubleCheck.provider(ResultFactory.create(apiModuleParam));
    // Takes the five interceptor and listener providers plus sslPinningInterceptorProvider; all
    // six must already be assigned above, and because they are memoized, this client and the
    // ProfileFactory client share the same interceptor instances.
    this.okHttpProvider = DoubleCheck.provider(
                                        SessionFactory.create(
                                                                     apiModuleParam,progressListenerProvider,loggingInterceptorProvider,headerInterceptorProvider,connectivityInterceptorProvider,welcomeListenerProvider,sslPinningInterceptorProvider));
    // getRemoteService returns the Retrofit built here over okHttpProvider.
    this.apiServiceProvider = DoubleCheck.provider(ReportFactory.create(apiModuleParam,this.okHttpProvider));
    // Same inputs as okHttpProvider except sslPinningInterceptorProvider, so the client built here differs from
    // the one in okHttpProvider.
    this.httpClientProvider = DoubleCheck.provider(
                                        ProfileFactory.create(
                                                                     apiModuleParam,progressListenerProvider,loggingInterceptorProvider,headerInterceptorProvider,connectivityInterceptorProvider,welcomeListenerProvider));
    // getApiService returns the Retrofit built here over httpClientProvider.
    this.remoteClientProvider = DoubleCheck.provider(SummaryFactory.create(apiModuleParam,
                    this.httpClientProvider));
    tCounter = (sCounter + 73) % 128;
  }

  /**
   * Returns the application memoized by applicationProvider, the same object the preferences,
   * database, recognition and detector providers were built with.
   */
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

  /**
   * Returns the memoized SharedPreferences that PreferencesProvider built from dataModule and the
   * application; RecogManagerFactory receives the same instance.
   */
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

  /**
   * Returns the memoized database built from dataModule and the application, so every caller
   * shares one WelcomeDatabase per component.
   */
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
   * Reads remoteClientProvider, the Retrofit built over the ProfileFactory client without sslPinningInterceptorProvider,
   * not apiServiceProvider.
   */
  @Override
  public final Retrofit getApiService() {
    int magicNumber = 119;
    int tempINTVar0 = sCounter + magicNumber;
    int tempINTVar1 = tempINTVar0 % 128;
    tCounter = tempINTVar1;
    int tempINTVar2 = tempINTVar0 % 2;
    Retrofit service;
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

  /**
   * Not memoized: each call runs FaceDetectorFactory.provideDetector again with the cached
   * application and RecogManager, so whether calls share one detector depends on that factory, not
   * on this component.
   */
  @Override
  public final com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector getSelfieFaceDetector() {
    int magicNumber = 115;
    int tempINTVar0 = tCounter + magicNumber;
    int tempINTVar1 = tempINTVar0 % 128;
    sCounter = tempINTVar1;
    int tempINTVar2 = tempINTVar0 % 2;
    IncodeSelfieFaceDetector detector;
    if (tempINTVar2 != 0) {
      detector = FaceDetectorFactory.provideDetector(networkModule,applicationProvider.get(),recogManagerProvider.get());
      int length = ((Object[]) null).length;
    }
    else {
      detector = FaceDetectorFactory.provideDetector(networkModule,applicationProvider.get(),recogManagerProvider.get());
    }
    sCounter = (tCounter + 1) % 128;
    return detector;
  }

  /**
   * Returns the Retrofit over the OkHttp client that includes sslPinningInterceptorProvider;
   * apiServiceProvider memoizes it, so repeated calls return the same Retrofit.
   */
  @Override
  public final Retrofit getRemoteService() {
    int magicNumber = 35;
    int tempINTVar0 = tCounter + magicNumber;
    int tempINTVar1 = tempINTVar0 % 128;
    sCounter = tempINTVar1;
    int tempINTVar2 = tempINTVar0 % 2;
    Retrofit service;
    if (tempINTVar2 == 0) {
      service = apiServiceProvider.get();
    }
    else {
      service = apiServiceProvider.get();
      int length = ((Object[]) null).length;
    }
    return service;
  }

  /**
   * The RecogManager returned here is the same instance given to the selfie detector and wrapped
   * by lazyRecogManagerProvider.
   */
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

  /**
   * Returns the memoized BarcodeDetector built from dataModule and the application, so all callers
   * share one detector per component.
   */
  @Override
  public final BarcodeDetector getVisionDetector() {
    int magicNumber = 73;
    int tempINTVar0 = tCounter + magicNumber;
    int tempINTVar1 = tempINTVar0 % 128;
    sCounter = tempINTVar1;
    int tempINTVar2 = tempINTVar0 % 2;
    BarcodeDetector detector = visionDetectorProvider.get();
    int tempINTVar3 = tCounter + 21;
    sCounter = tempINTVar3 % 128;
    if (tempINTVar3 % 2 != 0) {
      ((Object) null).hashCode();
    }
    return detector;
  }

  /**
   * Subscribers to this subject observe the same instance the progress callback was built with.
   */
  @Override
  public final PublishSubject<IntPair> getResultStream() {
    int magicNumber = 125;
    int tempINTVar0 = sCounter + magicNumber;
    int tempINTVar1 = tempINTVar0 % 128;
    tCounter = tempINTVar1;
    int tempINTVar2 = tempINTVar0 % 2;
    PublishSubject<IntPair> stream;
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
   * Only sdkModule and apiModule have setters, so dataModule, networkModule and domainModule are
   * still null when build runs and are always replaced by new default instances there.
   */
  public static final class Builder {
    private static int sCounter = 0;
    private static int tCounter = 1;
    private SdkModule dataModule;
    private FaceDetectorModule networkModule;
    private HttpClientFactory apiModule;
    private ApplicationHolder sdkModule;
    private RecogModelLoader domainModule;
    /**
     * Private, so instances come only from DaggerWelcomeComponent.builder().
     */
    private Builder() {
    }
    /**
     * The argument is passed to Preconditions.checkNotNull before being stored.
     */
    public final Builder sdkModule(ApplicationHolder sdkModuleParam
    ) {
      int magicNumber = 81;
      int tempINTVar0 = tCounter + magicNumber;
      int tempINTVar1 = tempINTVar0 % 128;
      sCounter = tempINTVar1;
      int tempINTVar2 = tempINTVar0 % 2;
      Preconditions.checkNotNull(sdkModuleParam);
      this.sdkModule = sdkModuleParam;
      if (tempINTVar2 != 0) {
        int quotient = 17 / 0;
      }
      tCounter = (sCounter + 19) % 128;
      return this;
    }
    /**
     * The argument is passed to Preconditions.checkNotNull before being stored.
     */
    public final Builder apiModule(final HttpClientFactory apiModuleParam) {
      int magicNumber = 75;
      int tempINTVar0 = sCounter + magicNumber;
      int tempINTVar1 = tempINTVar0 % 128;
      tCounter = tempINTVar1;
      int tempINTVar2 = tempINTVar0 % 2;
      Preconditions.checkNotNull(apiModuleParam);
      this.apiModule = apiModuleParam;
      if (tempINTVar2 == 0) {
        ((Object) null).hashCode();
      }
      return this;
    }
    /**
     * The sdk and api modules are checked with Preconditions.checkBuilderRequirement against their classes; the other three
     * modules are created here when null.
     */
    public final WelcomeComponent build() {
      int magicNumber = 51;
      int tempINTVar0 = sCounter + magicNumber;
      int tempINTVar1 = tempINTVar0 % 128;
      tCounter = tempINTVar1;
      int tempINTVar2 = tempINTVar0 % 2;
      Preconditions.checkBuilderRequirement(sdkModule,ApplicationHolder.class);
      if (tempINTVar2 == 0) {
        int length = ((Object[]) null).length;
      }
      // No setter assigns dataModule, so it is always null at this point and a fresh SdkModule is
      // created for each build.
      if (dataModule == null) {
        magicNumber = 121;
        sCounter = (tCounter + magicNumber) % 128;
        dataModule = new SdkModule();
      }
      Preconditions.checkBuilderRequirement(apiModule,HttpClientFactory.class);
      // Also always null here, since nothing else assigns it; the new FaceDetectorModule becomes
      // the component's networkModule field.
      if (networkModule == null) {
        this.networkModule = new FaceDetectorModule();
      }
      if (domainModule == null) {
        this.domainModule = new RecogModelLoader();
      }
      // Each call creates a separate component, and initialize builds a new provider graph for it,
      // so repeated builds do not share singletons.
      return new DaggerWelcomeComponent(sdkModule,dataModule,apiModule,networkModule,domainModule);
    }
  }
}
