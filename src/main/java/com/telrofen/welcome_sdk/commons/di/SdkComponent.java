/*
 * Builds the SDK's object graph from a host WelcomeComponent and a set of provider modules, and
 * exposes the results through SdkDependencies. Builder collects the two required inputs and
 * supplies default modules. The private constructor then builds every Provider once in
 * initDependencies. Host-owned objects (application, preferences, database and two Retrofit
 * instances) are fetched from the WelcomeComponent on each request. Derived objects are wrapped in
 * DoubleCheck, so each one is created on its first get() and reused for the component's lifetime.
 * Getters either return these cached instances or forward straight to the WelcomeComponent.
 */
package com.telrofen.welcome_sdk.commons.di;

import android.app.Application;
import android.content.SharedPreferences;

import com.telrofen.recogkitandroid.IdCaptureKitAndroid;
import com.telrofen.welcome_sdk.commons.RecogManager;
import com.telrofen.welcome_sdk.commons.face_detection.impl.IncodeSelfieFaceDetector;
import com.telrofen.welcome_sdk.commons.providers.DataModule;
import com.telrofen.welcome_sdk.commons.providers.ThirdEntityFactory;
import com.telrofen.welcome_sdk.commons.providers.FifthEntityFactory;
import com.telrofen.welcome_sdk.commons.providers.SecondEntityFactory;
import com.telrofen.welcome_sdk.commons.providers.FirstEntityFactory;
import com.telrofen.welcome_sdk.commons.providers.FourthEntityFactory;
import com.telrofen.welcome_sdk.commons.providers.SessionProvider;
import com.telrofen.welcome_sdk.commons.providers.GeolocationManagerFactory;
import com.telrofen.welcome_sdk.commons.providers.GeolocationModule;
import com.telrofen.welcome_sdk.commons.providers.GeolocationSourceFactory;
import com.telrofen.welcome_sdk.commons.providers.IdCaptureKitProvider;
import com.telrofen.welcome_sdk.commons.providers.LazyIdCaptureKitProvider;
import com.telrofen.welcome_sdk.commons.providers.ModelLoader;
import com.telrofen.welcome_sdk.commons.providers.LocalDataSourceProvider;
import com.telrofen.welcome_sdk.commons.providers.RepositoryProvider;
import com.telrofen.welcome_sdk.commons.providers.WelcomeModule;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.RepositoryFactory;
import com.telrofen.welcome_sdk.data.api.IntPair;
import com.telrofen.welcome_sdk.data.api.RemoteApi;
import com.telrofen.welcome_sdk.data.omni.api.ConferenceQueueApi;
import com.telrofen.welcome_sdk.data.omni.api.DownloadApi;
import com.telrofen.welcome_sdk.data.omni.api.OmniApi;
import com.telrofen.welcome_sdk.data.local.SessionStore;
import com.telrofen.welcome_sdk.data.local.db.WelcomeDatabase;
import com.telrofen.welcome_sdk.data.secure.EncryptorFactory;
import com.telrofen.welcome_sdk.data.secure.EncryptorProvider;
import com.telrofen.welcome_sdk.data.secure.FieldEncryptor;
import com.telrofen.welcome_sdk.data.secure.SecureCodec;
import com.telrofen.welcome_sdk.data.secure.SecureProvider;
import com.telrofen.welcome_sdk.library.LibraryDownloader;
import com.telrofen.welcome_sdk.ui.camera.factory.CameraStreamManager;
import com.telrofen.welcome_sdk.ui.camera.factory.PresenterFactory;
import com.telrofen.welcome_sdk.ui.geolocation.LocationAddressResolver;
import com.telrofen.welcome_sdk.ui.geolocation.LocationSource;

import dagger.internal.DoubleCheck;
import dagger.internal.Preconditions;
import javax.inject.Provider;

import io.reactivex.Observable;

import retrofit2.Retrofit;
import io.reactivex.subjects.PublishSubject;
import com.google.android.gms.vision.barcode.BarcodeDetector;

public final class SdkComponent implements SdkDependencies {
  /**
   * Every Provider field is assigned in initDependencies during construction, so none is null once
   * build has returned the component.
   */
  private Provider<Application> applicationProvider;

  private Provider<SharedPreferences> sharedPreferencesProvider;

  private Provider<WelcomeDatabase> databaseProvider;

  private Provider<SessionStore> localDataProvider;

  /**
   * Retrofit taken from WelcomeComponent.getRemoteService; the three remote-prefixed API providers
   * are built on it.
   */
  private Provider<Retrofit> remoteServiceProvider;

  private Provider<OmniApi> remoteOmniApiProvider;

  private Provider<ConferenceQueueApi> remoteConferenceQueueApiProvider;

  private Provider<DownloadApi> remoteDownloadApiProvider;

  /**
   * A second Retrofit, taken from getApiService, which feeds the three API providers without the
   * remote prefix.
   */
  private Provider<Retrofit> apiServiceProvider;

  private Provider<OmniApi> omniApiProvider;

  private Provider<ConferenceQueueApi> conferenceQueueApiProvider;

  private Provider<DownloadApi> downloadApiProvider;

  private Provider<RemoteApi> remoteApiProvider;

  private Provider<WelcomeDataRepository> dataRepositoryProvider;

  private Provider<IdCaptureKitAndroid> idCaptureKitProvider;

  /**
   * Observable built by LazyIdCaptureKitProvider from idCaptureKitProvider; getIdCaptureKit hands
   * out this value.
   */
  private Provider<Observable<IdCaptureKitAndroid>> idCaptureProvider;

  private Provider<LocationSource> locationSourceProvider;

  private Provider<LocationAddressResolver> addressResolverProvider;

  private Provider<SecureCodec> secureCodecProvider;

  private Provider<FieldEncryptor> encryptorProvider;

  private Provider<CameraStreamManager> cameraStateProvider;

  /**
   * Host component that the pass-through providers and several getters read from on every call; it
   * is set only in the constructor.
   */
  private final WelcomeComponent module;

  private SdkComponent(
      WelcomeModule welcomeModule,
      DataModule dataModule,
      ModelLoader modelLoader,
      GeolocationModule geolocationModule,
      EncryptorFactory encryptorFactory,
      WelcomeComponent module) {
    this.module = module;
    initDependencies(welcomeModule, dataModule, modelLoader, geolocationModule, encryptorFactory, module);
  }

  public static Builder builder() {
    return new Builder();
  }

  /**
   * Each create call captures the Provider objects passed to it, so a provider must be assigned
   * before any later line that passes it in. Moving a line above its inputs would capture a
   * still-null field. No object is built here, because DoubleCheck defers creation until the first
   * get().
   */
  private void initDependencies(final WelcomeModule welcomeModule,
      final DataModule dataModule, final ModelLoader modelLoader,
      final GeolocationModule geolocationModule, final EncryptorFactory encryptorFactory,
      final WelcomeComponent module) {
    // These five host providers are not wrapped in DoubleCheck, so each get() asks the
    // WelcomeComponent again and throws NullPointerException if it returns null.
    this.applicationProvider = new ApplicationProvider(module);
    this.sharedPreferencesProvider = new SharedPreferencesProvider(module);
    this.databaseProvider = new DatabaseProvider(module);
    // Needs application, preferences and database, so it must follow the three assignments above.
    this.localDataProvider = DoubleCheck.provider(LocalDataSourceProvider.create(welcomeModule, applicationProvider, sharedPreferencesProvider, databaseProvider));
    this.remoteServiceProvider = new GeolocationStateProvider(module);
    this.remoteOmniApiProvider = DoubleCheck.provider(ThirdEntityFactory.create(dataModule, remoteServiceProvider));
    this.remoteConferenceQueueApiProvider = DoubleCheck.provider(SessionProvider.create(dataModule, remoteServiceProvider));
    this.remoteDownloadApiProvider = DoubleCheck.provider(FirstEntityFactory.create(dataModule, remoteServiceProvider));
    this.apiServiceProvider = new GeolocationProvider(module);
    this.omniApiProvider = DoubleCheck.provider(FourthEntityFactory.create(dataModule, apiServiceProvider));
    this.conferenceQueueApiProvider = DoubleCheck.provider(FifthEntityFactory.create(dataModule, apiServiceProvider));
    this.downloadApiProvider = DoubleCheck.provider(SecondEntityFactory.create(dataModule, apiServiceProvider));
    // RemoteApi combines both API sets: first the three built on the getRemoteService Retrofit,
    // then the three built on the getApiService Retrofit.
    this.remoteApiProvider = DoubleCheck.provider(RepositoryProvider.create(welcomeModule, remoteOmniApiProvider, remoteConferenceQueueApiProvider, remoteDownloadApiProvider, omniApiProvider, conferenceQueueApiProvider, downloadApiProvider));
    // The one repository joins the local and remote sources; getSessionConfig, cameraStateProvider
    // and getSelfieSession all receive this same instance.
    this.dataRepositoryProvider = DoubleCheck.provider(RepositoryFactory.create(localDataProvider, remoteApiProvider));
    this.idCaptureKitProvider = DoubleCheck.provider(IdCaptureKitProvider.create(modelLoader, applicationProvider, sharedPreferencesProvider));
    // Receives idCaptureKitProvider rather than a kit instance, so any kit it reaches comes from
    // that cached provider.
    this.idCaptureProvider = DoubleCheck.provider(LazyIdCaptureKitProvider.create(modelLoader, idCaptureKitProvider));
    this.locationSourceProvider = DoubleCheck.provider(GeolocationSourceFactory.create(geolocationModule, applicationProvider));
    // The resolver is given the same cached LocationSource that getGeolocationState returns.
    this.addressResolverProvider = DoubleCheck.provider(GeolocationManagerFactory.create(geolocationModule, applicationProvider, locationSourceProvider));
    this.secureCodecProvider = DoubleCheck.provider(SecureProvider.create(encryptorFactory));
    // Shares the one SecureCodec instance with any other user of secureCodecProvider.
    this.encryptorProvider = DoubleCheck.provider(EncryptorProvider.create(encryptorFactory, applicationProvider, secureCodecProvider));
    // Built from the cached repository, so camera state and data calls share one
    // WelcomeDataRepository.
    this.cameraStateProvider = DoubleCheck.provider(PresenterFactory.create(applicationProvider, dataRepositoryProvider));
  }

  /**
   * No caching here: each call forwards to WelcomeComponent.getResultStream, and a null result
   * throws NullPointerException instead of being returned.
   */
  @Override
  public PublishSubject<IntPair> getSessionStream() {
    return Preconditions.checkNotNullFromComponent(module.getResultStream());
  }

  /**
   * Same pass-through pattern as getSessionStream, which getVisionDetector and getFaceDetector
   * also follow.
   */
  @Override
  public RecogManager getRecogManager() {
    return Preconditions.checkNotNullFromComponent(module.getRecogManager());
  }

  @Override
  public BarcodeDetector getVisionDetector() {
    return Preconditions.checkNotNullFromComponent(module.getVisionDetector());
  }

  /**
   * The first call creates the LocationSource, and later calls return that same instance.
   */
  @Override
  public LocationSource getGeolocationState() {
    return locationSourceProvider.get();
  }

  @Override
  public Observable<IdCaptureKitAndroid> getIdCaptureKit() {
    return idCaptureProvider.get();
  }

  @Override
  public LocationAddressResolver getGeolocationSettings() {
    return addressResolverProvider.get();
  }

  @Override
  public IncodeSelfieFaceDetector getFaceDetector() {
    return Preconditions.checkNotNullFromComponent(module.getSelfieFaceDetector());
  }

  @Override
  public WelcomeDataRepository getSessionConfig() {
    return dataRepositoryProvider.get();
  }

  @Override
  public CameraStreamManager getCameraState() {
    return cameraStateProvider.get();
  }

  /**
   * Returns a new LibraryDownloader on every call, but all of them share the single
   * WelcomeDataRepository.
   */
  @Override
  public LibraryDownloader getSelfieSession() {
    // Reads the Application directly from the WelcomeComponent, with the same null check that
    // applicationProvider applies.
    return new LibraryDownloader(Preconditions.checkNotNullFromComponent(module.getApplication()), dataRepositoryProvider.get());
  }

  /**
   * Only the WelcomeComponent and WelcomeModule have setters; build supplies the other four
   * modules.
   */
  public static final class Builder {
    private WelcomeComponent component;

    private WelcomeModule welcomeModule;

    private DataModule dataModule;

    private ModelLoader modelLoader;

    private GeolocationModule geolocationModule;

    private EncryptorFactory encryptorFactory;

    private Builder() {
    }

    public Builder setModule(WelcomeComponent module) {
      // Rejects null at once with NullPointerException rather than waiting for build.
      this.component = Preconditions.checkNotNull(module);
      return this;
    }

    public Builder setCommonsModule(WelcomeModule module) {
      this.welcomeModule = Preconditions.checkNotNull(module);
      return this;
    }

    /**
     * Throws IllegalStateException naming the missing class if either required setter was skipped.
     * Otherwise it creates the four optional modules with their no-argument constructors. The
     * defaults are stored in the builder's fields, so a second build passes the same module
     * instances, although each new component still creates its own cached objects.
     */
    public SdkDependencies build() {
      Preconditions.checkBuilderRequirement(welcomeModule, WelcomeModule.class);
      if (dataModule == null) {
        this.dataModule = new DataModule();
      }
      if (modelLoader == null) {
        this.modelLoader = new ModelLoader();
      }
      if (geolocationModule == null) {
        this.geolocationModule = new GeolocationModule();
      }
      if (encryptorFactory == null) {
        this.encryptorFactory = new EncryptorFactory();
      }
      Preconditions.checkBuilderRequirement(component, WelcomeComponent.class);
      return new SdkComponent(welcomeModule, dataModule, modelLoader, geolocationModule, encryptorFactory, component);
    }
  }

  /**
   * Pass-through with no caching: each get() calls WelcomeComponent.getApplication and rejects
   * null.
   */
  static final class ApplicationProvider implements Provider<Application> {
    private final WelcomeComponent module;

    ApplicationProvider(WelcomeComponent module) {
      this.module = module;
    }

    @Override
    public Application get() {
      return Preconditions.checkNotNullFromComponent(module.getApplication());
    }
  }

  /**
   * Same pass-through pattern, for getPreferences.
   */
  static final class SharedPreferencesProvider implements Provider<SharedPreferences> {
    private final WelcomeComponent module;

    SharedPreferencesProvider(WelcomeComponent module) {
      this.module = module;
    }

    @Override
    public SharedPreferences get() {
      return Preconditions.checkNotNullFromComponent(module.getPreferences());
    }
  }

  /**
   * Same pass-through pattern, for getDatabase.
   */
  static final class DatabaseProvider implements Provider<WelcomeDatabase> {
    private final WelcomeComponent module;

    DatabaseProvider(WelcomeComponent module) {
      this.module = module;
    }

    @Override
    public WelcomeDatabase get() {
      return Preconditions.checkNotNullFromComponent(module.getDatabase());
    }
  }

  /**
   * Supplies the Retrofit from getRemoteService, which feeds the three remote-prefixed API
   * providers.
   */
  static final class GeolocationStateProvider implements Provider<Retrofit> {
    private final WelcomeComponent module;

    GeolocationStateProvider(WelcomeComponent module) {
      this.module = module;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(module.getRemoteService());
    }
  }

  /**
   * Supplies the Retrofit from getApiService to omniApiProvider, conferenceQueueApiProvider and
   * downloadApiProvider.
   */
  static final class GeolocationProvider implements Provider<Retrofit> {
    private final WelcomeComponent module;

    GeolocationProvider(WelcomeComponent module) {
      this.module = module;
    }

    @Override
    public Retrofit get() {
      return Preconditions.checkNotNullFromComponent(module.getApiService());
    }
  }
}
