/*
 * Runs an onboarding. A static singleton built by Builder holds the host's settings and lazily
 * builds the dependency graph; startOnboarding or startWorkflow first opens a server session
 * through createSession, then startModule opens one screen per module. Screens report back through
 * ResultHandler or the typed subjects, which lead into resultSubject; onModuleResult passes each
 * result to the listener by type, and on success completeModule starts the next module in FLOW
 * mode, while in WORKFLOW mode publishResult first asks the server for the next module. The flow
 * state (flowListener, flowContext, currentModule, flowIndex and the two Disposables) is shared by
 * all of these and cleared by finishFlow, so every new flow starts by calling finishFlow. Server
 * requests run on the io scheduler and answer on the Android main thread.
 */
package com.telrofen.welcome_sdk;

import android.app.Application;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.os.Build;

import androidx.annotation.Keep;

import com.telrofen.welcome_sdk.commons.EnvironmentsConfig;
import com.telrofen.welcome_sdk.commons.di.DaggerWelcomeComponent;
import com.telrofen.welcome_sdk.commons.di.SdkComponent;
import com.telrofen.welcome_sdk.commons.di.SdkDependencies;
import com.telrofen.welcome_sdk.commons.di.WelcomeComponent;
import com.telrofen.welcome_sdk.commons.exceptions.GeolocationUnavailableException;
import com.telrofen.welcome_sdk.commons.providers.ApplicationHolder;
import com.telrofen.welcome_sdk.commons.providers.HttpClientFactory;
import com.telrofen.welcome_sdk.commons.providers.WelcomeModule;
import com.telrofen.welcome_sdk.data.Event;
import com.telrofen.welcome_sdk.data.FlowType;
import com.telrofen.welcome_sdk.data.WelcomeDataRepository;
import com.telrofen.welcome_sdk.data.StreamStateKeys;
import com.telrofen.welcome_sdk.data.remote.beans.CoreComponent;
import com.telrofen.welcome_sdk.data.remote.beans.FlowConfig;
import com.telrofen.welcome_sdk.data.remote.beans.OptionalStringField;
import com.telrofen.welcome_sdk.data.remote.beans.ModuleConfig;
import com.telrofen.welcome_sdk.modules.factory.ModuleFactory;
import com.telrofen.welcome_sdk.data.remote.beans.ResponseOCRData;
import com.telrofen.welcome_sdk.modules.BaseModule;
import com.telrofen.welcome_sdk.modules.Modules;
import com.telrofen.welcome_sdk.modules.VideoSelfie;
import com.telrofen.welcome_sdk.modules.ScreenState;
import com.telrofen.welcome_sdk.results.AcceptVideoSelfieResult;
import com.telrofen.welcome_sdk.results.ApproveResult;
import com.telrofen.welcome_sdk.results.BaseResult;
import com.telrofen.welcome_sdk.results.CaptchaResult;
import com.telrofen.welcome_sdk.results.CurpValidationResult;
import com.telrofen.welcome_sdk.results.CustomWatchlistResult;
import com.telrofen.welcome_sdk.results.DocumentValidationResult;
import com.telrofen.welcome_sdk.results.EmailAddressResult;
import com.telrofen.welcome_sdk.results.EventResult;
import com.telrofen.welcome_sdk.results.FaceMatchResult;
import com.telrofen.welcome_sdk.results.GeolocationResult;
import com.telrofen.welcome_sdk.results.GovernmentValidationResult;
import com.telrofen.welcome_sdk.results.IdProcessResult;
import com.telrofen.welcome_sdk.results.IdScanResult;
import com.telrofen.welcome_sdk.results.IdValidationResult;
import com.telrofen.welcome_sdk.results.InterviewEventResult;
import com.telrofen.welcome_sdk.results.MachineLearningConsentResult;
import com.telrofen.welcome_sdk.results.NameResult;
import com.telrofen.welcome_sdk.results.NfcScanResult;
import com.telrofen.welcome_sdk.results.PhoneNumberResult;
import com.telrofen.welcome_sdk.results.QRScanResult;
import com.telrofen.welcome_sdk.results.ResultCode;
import com.telrofen.welcome_sdk.modules.SelfieScan;
import com.telrofen.welcome_sdk.results.SelfieScanResult;
import com.telrofen.welcome_sdk.results.SignatureFormResult;
import com.telrofen.welcome_sdk.results.UserConsentResult;
import com.telrofen.welcome_sdk.results.UserScoreResult;
import com.telrofen.welcome_sdk.results.VideoConferenceResult;
import com.telrofen.welcome_sdk.results.VideoSelfieResult;
import com.telrofen.welcome_sdk.ui.accept_video_selfie.AcceptVideoSelfieActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.DocumentType;
import com.telrofen.welcome_sdk.modules.DocumentScan;
import com.telrofen.welcome_sdk.modules.ProcessId;
import com.telrofen.welcome_sdk.ui.camera.id_validation.DocumentValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ProcessIdActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.ValidationActivity;
import com.telrofen.welcome_sdk.ui.camera.id_validation.base.ValidationPhase;
import com.telrofen.welcome_sdk.ui.camera.qr_code.QRCodeScanTipsActivity;
import com.telrofen.welcome_sdk.ui.camera.selfie.SelfieActivity;
import com.telrofen.welcome_sdk.ui.camera.video_selfie.VideoSelfieActivity;
import com.telrofen.welcome_sdk.ui.video_conference.VideoConferenceActivity;
import com.telrofen.welcome_sdk.ui.curp_validation.CurpValidationActivity;
import com.telrofen.welcome_sdk.ui.phone_number.PhoneNumberActivity;
import com.telrofen.welcome_sdk.ui.results.ResultsActivity;
import com.telrofen.welcome_sdk.ui.selfie_result.FaceMatchActivity;
import com.telrofen.welcome_sdk.ui.tutorial.IDTypeChooserActivity;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialBackActivity;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialSelfieActivity;
import com.telrofen.welcome_sdk.ui.tutorial.TutorialVideoSelfieActivity;
import com.telrofen.welcome_sdk.modules.IdScan;
import com.telrofen.welcome_sdk.modules.Phone;
import com.telrofen.welcome_sdk.ui.geolocation.AddressUpdate;
import com.telrofen.welcome_sdk.modules.MachineLearningConsent;
import com.telrofen.welcome_sdk.modules.UserConsent;
import com.telrofen.welcome_sdk.ui.captcha.CaptchaActivity;
import com.telrofen.welcome_sdk.ui.custom_watchlist.CustomWatchlistActivity;
import com.telrofen.welcome_sdk.ui.document_scan.SelectDocumentSourceActivity;
import com.telrofen.welcome_sdk.ui.email_address.EmailAddressActivity;
import com.telrofen.welcome_sdk.ui.geolocation.GeolocationActivity;
import com.telrofen.welcome_sdk.ui.government_validation.GovernmentValidationActivity;
import com.telrofen.welcome_sdk.ui.ml_consent.MachineLearningConsentActivity;
import com.telrofen.welcome_sdk.ui.name.NameActivity;
import com.telrofen.welcome_sdk.ui.intro.IntroActivity;
import com.telrofen.welcome_sdk.modules.IntroModule;
import com.telrofen.welcome_sdk.ui.signature_form.SignatureFormActivity;
import com.telrofen.welcome_sdk.ui.user_consent.UserConsentActivity;

import core.flow.hook.FlowHook;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;
import io.reactivex.subjects.PublishSubject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import javax.net.ssl.HostnameVerifier;
import javax.net.ssl.SSLSocketFactory;
import javax.net.ssl.X509TrustManager;

/**
 * The SDK's entry point. A host sets it up once with {@link Builder}, then starts an onboarding
 * with {@link #startOnboarding}: the modules run in the given order, each opening its screen, and
 * every result reaches the host's {@link IncodeWelcomeListener}.
 */
@Keep
public class IncodeWelcome {
    /**
     * Set by Builder.build(); each build replaces it, so getInstance and all its aliases return
     * the instance built last.
     */
    private static IncodeWelcome instance;
    /**
     * attachProvider sets this at process start, and build() overwrites it when the host passes a
     * non-null app; getSdkComponent falls back to it when the Builder's app is null.
     */
    private static Application application;
    /**
     * Static, so a prefetched value outlives any one instance.
     */
    private static OptionalStringField prefetched;

    /** The screen-capture permission result, kept while the capture screens come and go. */
    public static ScreenCaptureResult screenCaptureResult;

    /** The host's settings, as given to the Builder. */
    private final Builder settings;
    /**
     * Never null: the constructor puts a default-built CommonConfig here when the host set none.
     */
    private final CommonConfig commonConfig;

    /** Every module screen publishes its result here; see {@link #onModuleResult}. */
    private final PublishSubject<BaseResult> resultSubject = PublishSubject.create();
    /** Results that come with their own type; each is passed on to {@link #resultSubject}. */
    private final PublishSubject<DocumentValidationResult> documentValidationSubject = PublishSubject.create();
    /**
     * Results sent here are forwarded to resultSubject by the constructor's subscription, so they
     * reach onModuleResult like any screen result.
     */
    private final PublishSubject<PhoneNumberResult> phoneNumberSubject = PublishSubject.create();
    /**
     * The two ID-scan subjects are not forwarded to resultSubject: their results go through
     * onIdScanResult, with a flag telling front from back.
     */
    private final PublishSubject<IdScanResult> frontIdScanSubject = PublishSubject.create();
    private final PublishSubject<IdScanResult> backIdScanSubject = PublishSubject.create();
    /**
     * Nothing in this class subscribes to OCR data; only subscribers attached through
     * getOcrDataSubject receive it, and a PublishSubject does not replay items sent before a
     * subscription.
     */
    private final PublishSubject<OCRData> ocrDataSubject = PublishSubject.create();
    /**
     * Events and interview events go straight to the flow listener's onEvent overloads and are
     * dropped while no flow runs.
     */
    private final PublishSubject<EventResult> eventResultSubject = PublishSubject.create();
    private final PublishSubject<InterviewEventResult> interviewEventSubject = PublishSubject.create();
    /**
     * This class never subscribes to address updates either; they reach only those who subscribe
     * through getAddressUpdates.
     */
    private final PublishSubject<AddressUpdate> addressUpdates = PublishSubject.create();

    /** The result calls the screens make by name; each goes to the flow. */
    public final ResultHandler results = new ResultHandler();
    /**
     * resultListener and flowCallback are the same ResultHandler object as results, not copies.
     */
    public final ResultHandler resultListener = results;
    public final ResultHandler flowCallback = results;
    /**
     * Two independent tutorial callbacks: startModule sets the continuation on one before opening
     * its tutorial, and the tutorial answers through onTutorialResult.
     */
    public final TutorialCallback selfieInstructions = new TutorialCallback();
    public final TutorialCallback videoSelfieInstructions = new TutorialCallback();
    /** The stream whose camera session the camera screens open; null (no session) until set. */
    public StreamStateKeys streamState;

    /**
     * Built by getSdkComponent on first use, then reused for the life of this instance.
     */
    private SdkDependencies sdkDependencies;
    /** Starts the module the server picked next in a workflow; see {@link #requestModuleConfig}. */
    public final ModuleConfigHandler moduleConfigHandler = this::startConfiguredModule;
    private SelfieScanResult selfieScanResult;
    private CoreComponent onboardingStatus;
    /**
     * Starts as a default-built SessionConfig so getSettings has a value before the first
     * onboarding; createSession replaces it with the host's.
     */
    private SessionConfig sessionConfig = new SessionConfig.Builder().build();
    private FlowConfig session;
    /**
     * FLOW until startWorkflow switches it; runModules sets it back.
     */
    private FlowType flowType = FlowType.FLOW;
    private ScreenState screenState;
    /**
     * Replaced, never mutated, when a flow starts; a FLOW run copies the host's list.
     */
    private List<BaseModule> flowModules = new ArrayList<>();
    private BaseModule currentModule;
    /**
     * Position in flowModules of the module now running; only FLOW mode reads it.
     */
    private int flowIndex;
    /**
     * Non-null exactly while a flow runs: runModules or startWorkflow set it and finishFlow clears
     * it, and isOnboarding reads it.
     */
    private IncodeWelcomeListener flowListener;
    /**
     * The Context that module screens are started with; set only inside a flow.
     */
    private Context flowContext;
    /**
     * flowResults is the subscription that feeds resultSubject into onModuleResult; flowSession
     * holds only the latest server request, which finishFlow disposes.
     */
    private Disposable flowResults;
    private Disposable flowSession;

    private IncodeWelcome(Builder builder) {
        this.settings = builder;
        // The fallback keeps commonConfig non-null for every getter and for the graph build.
        this.commonConfig = builder.commonConfig != null ? builder.commonConfig : new CommonConfig.Builder().build();
        this.screenState = builder.screenState;
        // These forwarding subscriptions are made once and live as long as the instance; they are
        // not tied to a flow, so finishFlow leaves them in place.
        documentValidationSubject.subscribe(resultSubject::onNext);
        phoneNumberSubject.subscribe(resultSubject::onNext);
        // false marks the front side and true the back.
        frontIdScanSubject.subscribe(result -> onIdScanResult(result, false));
        backIdScanSubject.subscribe(result -> onIdScanResult(result, true));
        // flowListener is read when each event arrives, not at subscribe time, so events reach
        // whichever flow is running and are dropped between flows.
        eventResultSubject.subscribe(result -> {
            if (flowListener != null) {
                flowListener.onEvent(result.getEvent(), result.getEventData());
            }
        });
        interviewEventSubject.subscribe(result -> {
            if (flowListener != null) {
                flowListener.onEvent(result);
            }
        });
    }

    /** The SDK set up by the host; it throws while the host has not set it up. */
    public static IncodeWelcome getInstance() {
        // getInstance and its aliases instance, get, getActiveInstance and
        // getIncodeWelcomeSDKGraph all return this one object.
        if (instance == null) {
            throw new IllegalStateException("IncodeWelcome is not set up: call new IncodeWelcome.Builder(...).build() first");
        }
        return instance;
    }

    public static IncodeWelcome instance() {
        return getInstance();
    }

    public static IncodeWelcome get() {
        return getInstance();
    }

    public static IncodeWelcome getActiveInstance() {
        return getInstance();
    }

    /** Keeps the onboarding status the server last sent (WelcomeResponseConsumer). */
    static void handleCoreComponent(IncodeWelcome welcome, CoreComponent status) {
        welcome.onboardingStatus = status;
    }

    /** Keeps the value a prefetch (PrefetchCallable) read from the server. */
    static void handleOptionalStringField(OptionalStringField value) {
        prefetched = value;
    }

    /** Called by the SDK's content provider at process start, before the host's code runs. */
    public static void attachProvider(ContentProvider provider) {
        // Stores the application context rather than the provider's own, so it stays valid for the
        // whole process; a later build() with a non-null app replaces it.
        application = (Application) provider.getContext().getApplicationContext();
    }

    public String getApiKey() {
        return settings.apiKey;
    }

    /** Throws when the host has not set the SDK up with an API address. */
    public void checkInitialized() {
        // Both a null and an empty address fail; the API key is not checked here.
        if (settings.apiUrl == null || settings.apiUrl.isEmpty()) {
            throw new IllegalStateException("IncodeWelcome is not set up: the API address is missing");
        }
    }

    // ---------------------------------------------------------------------------------------
    // The dependency graph
    // ---------------------------------------------------------------------------------------

    /**
     * The SDK's objects (repository, detectors, the capture kit, ...), built on first use from the
     * application, the API address and the host's TLS listener.
     */
    public SdkDependencies getSdkComponent() {
        // Built once per instance on the first call; a host that builds a new IncodeWelcome gets a
        // fresh graph with the new instance.
        if (sdkDependencies == null) {
            // EnvironmentsConfig.baseUrl is static, so each graph build overwrites the address
            // shared by all instances.
            EnvironmentsConfig.baseUrl = settings.apiUrl;
            // The Builder's app is used when set; otherwise the one attachProvider stored.
            WelcomeComponent welcomeComponent = DaggerWelcomeComponent.builder()
                    .sdkModule(new ApplicationHolder(settings.app != null ? settings.app : application))
                    .apiModule(new HttpClientFactory(settings.welcomeListener, settings.loggingEnabled))
                    .build();
            // The Dagger-built WelcomeComponent feeds the SdkComponent, which adds the test-mode
            // flag through WelcomeModule.
            sdkDependencies = SdkComponent.builder()
                    .setModule(welcomeComponent)
                    .setCommonsModule(new WelcomeModule(settings.testMode))
                    .build();
            // The store keeps the host's settings; the themed views ask it whether a theme is set.
            sdkDependencies.getRepository().setCommonConfig(commonConfig);
        }
        return sdkDependencies;
    }

    /**
     * This alias and every one below return the same lazily built graph; none builds a second one.
     */
    public SdkDependencies getAppComponent() {
        return getSdkComponent();
    }

    public SdkDependencies getComponent() {
        return getSdkComponent();
    }

    public SdkDependencies component() {
        return getSdkComponent();
    }

    public SdkDependencies getDiComponent() {
        return getSdkComponent();
    }

    public SdkDependencies getSdkDependencies() {
        return getSdkComponent();
    }

    public SdkDependencies getComponentDlcViewFactory() {
        return getSdkComponent();
    }

    public SdkDependencies getRepository() {
        return getSdkComponent();
    }

    public SdkDependencies getFacialRepository() {
        return getSdkComponent();
    }

    public SdkDependencies getDependencies() {
        return getSdkComponent();
    }

    public SdkDependencies getRepositoryProvider() {
        return getSdkComponent();
    }

    public SdkDependencies getDataLayer() {
        return getSdkComponent();
    }

    public SdkDependencies getServiceLocator() {
        return getSdkComponent();
    }

    public SdkDependencies getGeolocationComponent() {
        return getSdkComponent();
    }

    public static IncodeWelcome getIncodeWelcomeSDKGraph() {
        return getInstance();
    }

    // ---------------------------------------------------------------------------------------
    // Settings
    // ---------------------------------------------------------------------------------------

    /** The capture and screen settings, under the names the screens read them by. */
    public CommonConfig getConfig() {
        return commonConfig;
    }

    /**
     * These aliases all return the same CommonConfig object.
     */
    public CommonConfig getSdkConfig() {
        return commonConfig;
    }

    public CommonConfig getIdScanSettings() {
        return commonConfig;
    }

    public CommonConfig getThemeProvider() {
        return commonConfig;
    }

    public CommonConfig permissions() {
        return commonConfig;
    }

    public boolean isTestMode() {
        // The flag getters read the Builder as the host left it; every flag the host did not set
        // is false.
        return settings.testMode;
    }

    public boolean isOfflineMode() {
        return settings.offlineMode;
    }

    public boolean isEncryptionEnabled() {
        return settings.encryptionEnabled;
    }

    public boolean isCaptureOnlyMode() {
        return settings.captureOnlyMode;
    }

    public boolean isBase64UploadEnabled() {
        return settings.base64UploadEnabled;
    }

    public boolean isJsonUploadEnabled() {
        return settings.jsonUploadEnabled;
    }

    public boolean isSubmitOnly() {
        return settings.submitOnly;
    }

    public boolean isResultIdOnly() {
        return settings.resultIdOnly;
    }

    public boolean isPhoneOptionEnabled() {
        return settings.phoneOptionEnabled;
    }

    public boolean isGeolocationSubmissionDisabled() {
        return settings.geolocationSubmissionDisabled;
    }

    public boolean isFastModeEnabled() {
        return settings.fastModeEnabled;
    }

    public boolean isExtraHeaderDisabled() {
        return settings.extraHeaderDisabled;
    }

    public boolean isErrorScreenDisabled() {
        return settings.errorScreenDisabled;
    }

    public boolean isDelayedCaptureEnabled() {
        return settings.delayedCaptureEnabled;
    }

    public boolean isDelaySkippable() {
        return settings.delaySkippable;
    }

    public boolean isCleanupEnabled() {
        return settings.cleanupEnabled;
    }

    public boolean shouldSkipScreenCapture() {
        return settings.skipScreenCapture;
    }

    /** Whether the screen is recorded during the onboarding; null when it is not. */
    public ScreenState getScreenState() {
        return screenState;
    }

    /** True on an emulator, where the capture screens refuse to run. */
    public boolean isEmulator() {
        // Any single match is enough; for example, a device whose Build.PRODUCT starts with sdk
        // counts as an emulator whatever its fingerprint.
        return Build.FINGERPRINT.startsWith("generic") || Build.FINGERPRINT.contains("emulator")
                || "goldfish".equals(Build.HARDWARE) || "ranchu".equals(Build.HARDWARE)
                || Build.PRODUCT.startsWith("sdk");
    }

    public boolean isEmulatorDetected() {
        return isEmulator();
    }

    /** True while an onboarding runs. */
    public boolean isOnboarding() {
        // Reads flowListener, so this turns false as soon as finishFlow runs.
        return flowListener != null;
    }

    /** The session the host started the onboarding with (interview, configuration, region). */
    public SessionConfig getSettings() {
        return sessionConfig;
    }

    /** The session the server created for the onboarding; null before it is created. */
    public FlowConfig getSessionConfig() {
        return session;
    }

    /** FLOW for a list of modules the host gave; WORKFLOW when the server picks each module. */
    public FlowType getFlowType() {
        return flowType;
    }

    // ---------------------------------------------------------------------------------------
    // The onboarding flow
    // ---------------------------------------------------------------------------------------

    /**
     * Checks the order of the modules (each module's verifyConfiguration), then runs them one
     * after the other. Each module's result goes to the listener; a cancelled or failed module
     * ends the flow, and onSuccess follows the last one.
     */
    public void startOnboarding(Context context, SessionConfig sessionConfig, List<BaseModule> modules, IncodeWelcomeListener listener) {
        // The full module order is collected first, so each module's verifyConfiguration sees
        // every module, including those after it.
        List<Modules> order = new ArrayList<>();
        for (BaseModule module : modules) {
            order.add(module.getModule());
        }
        // Verification runs synchronously, before the session request is made.
        for (BaseModule module : modules) {
            module.verifyConfiguration(order);
        }
        // Modules start only after the server has created the session; if that request fails,
        // listener.onError runs and no module starts. The list must not be empty, since runModules
        // starts flowModules.get(0).
        createSession(sessionConfig, listener, () -> runModules(context, modules, listener));
    }

    /**
     * Starts an onboarding whose modules the server picks one by one (a workflow): each module's
     * result is followed by the next module the server names, until it names none.
     */
    public void startWorkflow(Context context, SessionConfig sessionConfig, IncodeWelcomeListener listener) {
        createSession(sessionConfig, listener, () -> {
            // The previous flow is cleared before the new listener and result subscription are
            // installed, so the old flow's results cannot reach the new listener.
            finishFlow();
            this.flowType = FlowType.WORKFLOW;
            this.flowModules = new ArrayList<>();
            this.flowContext = context;
            // The host's listener is reached through IncodeWelcomeCallbackForwarder, built here
            // with empty hook arrays.
            this.flowListener = new IncodeWelcomeCallbackForwarder(this, listener, new FlowHook[0], new FlowHook[0], new FlowHook[0]);
            this.flowResults = resultSubject.subscribe(this::onModuleResult);
            // The first module comes from the interview status: its answer goes to
            // startConfiguredModule through moduleConfigHandler, and an error goes to fail.
            flowSession = getSdkComponent().getRepository().fetchInterviewStatus()
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(moduleConfigHandler::handle, this::fail);
        });
    }

    /**
     * Opens the onboarding session on the server with the host's session settings, reports it to
     * the listener, then goes on with {@code next}.
     */
    private void createSession(SessionConfig sessionConfig, IncodeWelcomeListener listener, Runnable next) {
        // Stored before the request, so getSettings returns the new session settings even while
        // the request is pending or after it fails.
        this.sessionConfig = sessionConfig;
        WelcomeDataRepository repository = getSdkComponent().getRepository();
        // The repository gets the session settings before the session request is built.
        repository.setSessionConfig(sessionConfig);
        // Kept in flowSession so finishFlow can dispose it if the flow ends before the server
        // answers.
        flowSession = repository.loadInterviewSession()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(created -> {
                    // Stored before the listener callback, so the listener can read
                    // getSessionConfig() inside onOnboardingSessionCreated.
                    this.session = created;
                    listener.onOnboardingSessionCreated(created.getToken(), created.getInterviewId(), created.getExternalId());
                    // next runs on the main thread after the callback; this is where runModules or
                    // the workflow setup begins.
                    next.run();
                }, listener::onError);
    }

    /** Asks the server which module comes next in a workflow. */
    public void requestModuleConfig(ModuleConfigCallback callback) {
        // Replaces flowSession, so if finishFlow runs before the server answers, the request is
        // disposed and the callback never runs; errors go to fail, which reports them only while a
        // flow runs.
        flowSession = getSdkComponent().getRepository().fetchModuleConfig()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(callback::onModuleConfig, this::fail);
    }

    /** Starts the module a workflow node names; a node with no module the SDK knows ends the flow. */
    private void startConfiguredModule(ModuleConfig config) {
        // The module is built before the listener check, so an answer that arrives after the flow
        // ended is built and then dropped.
        BaseModule module = ModuleFactory.createModule(config);
        if (flowListener == null) {
            return;
        }
        // A null module ends the workflow; onSuccess runs before finishFlow, so isOnboarding() is
        // still true inside the listener's onSuccess.
        if (module == null) {
            flowListener.onSuccess();
            finishFlow();
        } else {
            startModule(flowContext, module);
        }
    }

    /** Runs the modules one after the other, from the first; the results go to the listener. */
    void runModules(Context context, List<BaseModule> modules, IncodeWelcomeListener listener) {
        // finishFlow first, so starting a flow while another runs drops the old listener and its
        // result subscription.
        finishFlow();
        this.flowType = FlowType.FLOW;
        // Copied, so later changes to the caller's list do not affect this run.
        this.flowModules = new ArrayList<>(modules);
        // Restarts at 0; completeModule advances it.
        this.flowIndex = 0;
        this.flowContext = context;
        this.flowListener = new IncodeWelcomeCallbackForwarder(this, listener, new FlowHook[0], new FlowHook[0], new FlowHook[0]);
        // Subscribed before the first module starts, so a screen that publishes at once is not
        // lost to the PublishSubject.
        this.flowResults = resultSubject.subscribe(this::onModuleResult);
        startModule(context, flowModules.get(0));
    }

    /**
     * The one place where a module opens its screen: each screen adds its case here.
     */
    void startModule(Context context, BaseModule module) {
        // Recorded first: completeModule names the finished section from it, and onIdScanResult
        // decides on the back side from it.
        currentModule = module;
        // Several cases cast module to the class of its kind, so getModule() must match the
        // module's class or the cast throws ClassCastException.
        switch (module.getModule()) {
            case CONFERENCE:
                // FLAG_ACTIVITY_NEW_TASK lets a non-Activity context, such as the application,
                // start the screen.
                context.startActivity(new Intent(context, VideoConferenceActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case VIDEO_ONBOARDING:
                if (((VideoSelfie) module).isShowTutorials()) {
                    // The tutorial comes first; continuing from it opens the video selfie.
                    videoSelfieInstructions.onContinue(() -> VideoSelfieActivity.start(context, (VideoSelfie) module));
                    context.startActivity(new Intent(context, TutorialVideoSelfieActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;
                }
                VideoSelfieActivity.start(context, (VideoSelfie) module);
                return;
            case ACCEPT_VIDEO_SELFIE:
                context.startActivity(new Intent(context, AcceptVideoSelfieActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case CURP_VALIDATION:
                context.startActivity(new Intent(context, CurpValidationActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case PHONE:
                // Only the Phone module's OTP flag reaches the screen.
                PhoneNumberActivity.start(context, ((Phone) module).isOtpVerificationEnabled());
                return;
            case RESULTS:
                context.startActivity(new Intent(context, ResultsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case FACE_MATCH:
                context.startActivity(new Intent(context, FaceMatchActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case INTRO:
                // The intro screen receives the module's checks; its outcome comes back through
                // ResultHandler.onResult(ResultCode).
                IntroActivity.start(context, ((IntroModule) module).getIntroChecks());
                return;
            case NAME_CAPTURE:
                NameActivity.start(context);
                return;
            case EMAIL:
                EmailAddressActivity.start(context);
                return;
            case USER_CONSENT:
                UserConsentActivity.start(context, ((UserConsent) module).getTitle(), ((UserConsent) module).getContent());
                return;
            case ML_CONSENT:
                MachineLearningConsentActivity.start(context, ((MachineLearningConsent) module).getConsentType());
                return;
            case GEOLOCATION:
                GeolocationActivity.launch(context);
                return;
            case CUSTOM_WATCHLIST:
                CustomWatchlistActivity.start(context);
                return;
            case SIGNATURE:
                context.startActivity(new Intent(context, SignatureFormActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case INE_VALIDATION:
                context.startActivity(new Intent(context, GovernmentValidationActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case OTP:
                context.startActivity(new Intent(context, CaptchaActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            case SELFIE:
                if (((SelfieScan) module).isShowTutorials()) {
                    // The tutorial comes first; continuing from it opens the selfie capture.
                    selfieInstructions.onContinue(() -> SelfieActivity.start(context, (SelfieScan) module));
                    context.startActivity(new Intent(context, TutorialSelfieActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                    return;
                }
                SelfieActivity.start(context, (SelfieScan) module);
                return;
            case ID:
                // The checks run in this order, so a module that is both a ProcessId and an IdScan
                // opens ProcessIdActivity; a module of neither class opens ValidationActivity with
                // no arguments.
                if (module instanceof ProcessId) {
                    ProcessIdActivity.start(context, (ProcessId) module);
                } else if (module instanceof IdScan) {
                    IDTypeChooserActivity.startIdScan(context, (IdScan) module);
                } else {
                    ValidationActivity.start(context);
                }
                return;
            case DOCUMENT_CAPTURE:
                // The user picks camera, gallery or file first; the chooser starts the capture.
                SelectDocumentSourceActivity.launch(context, DocumentValidationActivity.class, ((DocumentScan) module).getDocumentType(), false);
                return;
            case QR_SCAN:
                context.startActivity(new Intent(context, QRCodeScanTipsActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
                return;
            // Both the success and the failure of the request go through publishResult as an
            // ApproveResult, so onModuleResult advances or ends the flow exactly as for a screen's
            // result.
            case APPROVE:
                // No screen: the server approves the onboarding, and the answer is the module's result.
                flowSession = getSdkComponent().getRepository().approveOnboarding()
                        .subscribeOn(Schedulers.io())
                        .observeOn(AndroidSchedulers.mainThread())
                        .subscribe(approved -> results.publishResult(new ApproveResult(ResultCode.SUCCESS)),
                                error -> results.publishResult(new ApproveResult(ResultCode.ERROR, error)));
                return;
            default:
                // Expects a running flow: flowListener is called without a null check.
                flowListener.onError(new UnsupportedOperationException("No screen for module " + module.getModule()));
        }
    }

    private void onModuleResult(BaseResult result) {
        // Read into a local once, so every call below goes to the same listener even if a callback
        // ends the flow.
        IncodeWelcomeListener listener = flowListener;
        if (listener == null) {
            return;
        }
        // The typed callback always runs first, so the host sees the result before onError,
        // onUserCancelled or the next module.
        deliverResult(listener, result);
        // Three outcomes: USER_CANCELLED ends the flow with onUserCancelled, any other non-SUCCESS
        // code calls onError(result.error), and SUCCESS moves on; for example, EMULATOR_DETECTED
        // lands in onError.
        if (result.resultCode == ResultCode.USER_CANCELLED) {
            listener.onUserCancelled();
        } else if (result.resultCode != ResultCode.SUCCESS) {
            listener.onError(result.error);
        } else {
            completeModule(listener);
        }
    }

    /** The current module succeeded: the next one starts (onSuccess after the last). */
    private void completeModule(IncodeWelcomeListener listener) {
        // The section name is the module kind's enum name, for example SELFIE.
        if (currentModule != null) {
            listener.onOnboardingSectionCompleted(currentModule.getModule().name());
        }
        if (flowType == FlowType.WORKFLOW) {
            // The server picks the next module: the screen asked for it with requestModuleConfig.
            return;
        }
        // Three-module example: after the first succeeds flowIndex becomes 1 and the second
        // starts; after the third it becomes 3, equal to size, so onSuccess runs and finishFlow
        // clears the state.
        flowIndex++;
        if (flowIndex < flowModules.size()) {
            startModule(flowContext, flowModules.get(flowIndex));
        } else {
            listener.onSuccess();
            finishFlow();
        }
    }

    /** Hands a module's result to the listener callback of its kind. */
    private static void deliverResult(IncodeWelcomeListener listener, BaseResult result) {
        // The first matching instanceof wins, so a result class that extends another listed class
        // must sit above its parent; a plain BaseResult, such as the intro screen sends, matches
        // nothing and gets no typed callback.
        if (result instanceof PhoneNumberResult) {
            listener.onAddPhoneCompleted((PhoneNumberResult) result);
        } else if (result instanceof NameResult) {
            listener.onAddNameCompleted((NameResult) result);
        } else if (result instanceof EmailAddressResult) {
            listener.onAddEmailCompleted((EmailAddressResult) result);
        } else if (result instanceof SelfieScanResult) {
            listener.onSelfieScanCompleted((SelfieScanResult) result);
        } else if (result instanceof FaceMatchResult) {
            listener.onFaceMatchCompleted((FaceMatchResult) result);
        } else if (result instanceof IdProcessResult) {
            listener.onIdProcessed((IdProcessResult) result);
        } else if (result instanceof IdValidationResult) {
            listener.onIdValidationCompleted((IdValidationResult) result);
        } else if (result instanceof DocumentValidationResult) {
            DocumentValidationResult documentResult = (DocumentValidationResult) result;
            listener.onDocumentValidationCompleted(documentResult.getDocumentType(), documentResult);
        } else if (result instanceof GeolocationResult && result.error instanceof GeolocationUnavailableException) {
            listener.onGeolocationUnavailable(result.error);
        } else if (result instanceof GeolocationResult) {
            listener.onGeolocationFetched((GeolocationResult) result);
        } else if (result instanceof SignatureFormResult) {
            listener.onSignatureCollected((SignatureFormResult) result);
        } else if (result instanceof CurpValidationResult) {
            listener.onCurpValidationCompleted((CurpValidationResult) result);
        } else if (result instanceof MachineLearningConsentResult) {
            listener.onMachineLearningConsentCompleted((MachineLearningConsentResult) result);
        } else if (result instanceof QRScanResult) {
            listener.onQRScanCompleted((QRScanResult) result);
        } else if (result instanceof VideoSelfieResult) {
            listener.onVideoRecorded((VideoSelfieResult) result);
        } else if (result instanceof CaptchaResult) {
            listener.onCaptchaCollected((CaptchaResult) result);
        } else if (result instanceof CustomWatchlistResult) {
            listener.onCustomWatchlistProcessed((CustomWatchlistResult) result);
        } else if (result instanceof ApproveResult) {
            listener.onApproveCompleted((ApproveResult) result);
        } else if (result instanceof UserScoreResult) {
            listener.onResultsShown((UserScoreResult) result);
        } else if (result instanceof NfcScanResult) {
            listener.onNfcScanCompleted((NfcScanResult) result);
        } else if (result instanceof GovernmentValidationResult) {
            // The screen's result carries whether the server validated (GovernmentValidationView.setLoading).
            listener.onGovernmentValidationCompleted(((GovernmentValidationResult) result).isLoading);
        } else if (result instanceof VideoConferenceResult) {
            // onConferenceEnded carries no data from the result.
            listener.onConferenceEnded();
        } else if (result instanceof AcceptVideoSelfieResult && result.resultCode == ResultCode.SUCCESS) {
            listener.onUserAcceptedVideoSelfie();
        } else if (result instanceof UserConsentResult && result.resultCode == ResultCode.SUCCESS) {
            listener.onUserConsentCompleted();
        }
    }

    /** Ends the running flow: no more results reach its listener. */
    private void finishFlow() {
        // Disposing flowSession cancels a pending server request, so its callback never runs for a
        // flow that has ended.
        if (flowSession != null) {
            flowSession.dispose();
            flowSession = null;
        }
        // Disposing flowResults stops onModuleResult from seeing later results; the constructor's
        // forwarding subscriptions remain.
        if (flowResults != null) {
            flowResults.dispose();
            flowResults = null;
        }
        // flowType, flowModules and flowIndex are left as they are; the next flow start sets them.
        flowListener = null;
        flowContext = null;
        currentModule = null;
    }

    /** Where every module screen publishes its result; the other names are the same sink. */
    public PublishSubject<BaseResult> getResultPublisher() {
        return resultSubject;
    }

    /**
     * All ten names return the one resultSubject, so a subscriber through any of them sees every
     * module result.
     */
    public PublishSubject<BaseResult> getResultSubject() {
        return resultSubject;
    }

    public PublishSubject<BaseResult> getResultEmitter() {
        return resultSubject;
    }

    public PublishSubject<BaseResult> getResultObservable() {
        return resultSubject;
    }

    public PublishSubject<BaseResult> resultObservable() {
        return resultSubject;
    }

    public PublishSubject<BaseResult> getInternalObservable() {
        return resultSubject;
    }

    /**
     * Despite its name, this is not filtered to consent results; it carries every result.
     */
    public PublishSubject<BaseResult> getUserConsentResultSubject() {
        return resultSubject;
    }

    public PublishSubject<BaseResult> getResultListener() {
        return resultSubject;
    }

    public PublishSubject<BaseResult> getResultCallback() {
        return resultSubject;
    }

    /**
     * Returns the result subject, not a state object.
     */
    public PublishSubject<BaseResult> getFlowState() {
        return resultSubject;
    }

    /**
     * The three ResultHandler getters, and the OCR-named ones below, return the same results
     * object.
     */
    public ResultHandler getResultHandler() {
        return results;
    }

    public ResultHandler getResultProvider() {
        return results;
    }

    public ResultHandler getResultDispatcher() {
        return results;
    }

    /**
     * Both names return one subject, which the constructor forwards to resultSubject.
     */
    public PublishSubject<DocumentValidationResult> getDocumentValidationResultSubject() {
        return documentValidationSubject;
    }

    public PublishSubject<DocumentValidationResult> getDocumentValidationListener() {
        return documentValidationSubject;
    }

    /**
     * Forwarded to resultSubject like the document-validation subject.
     */
    public PublishSubject<PhoneNumberResult> getPhoneNumberResults() {
        return phoneNumberSubject;
    }

    /** The front side of the ID (or the passport); its result goes to onIdFrontCompleted. */
    public PublishSubject<IdScanResult> getFrontIdScanSubject() {
        return frontIdScanSubject;
    }

    /**
     * getIdScanListener and getIdScanResultObservable are the front-side subject.
     */
    public PublishSubject<IdScanResult> getIdScanListener() {
        return frontIdScanSubject;
    }

    public PublishSubject<IdScanResult> getIdScanResultObservable() {
        return frontIdScanSubject;
    }

    /** The back side of the ID; its result goes to onIdBackCompleted. */
    public PublishSubject<IdScanResult> getBackIdScanSubject() {
        return backIdScanSubject;
    }

    /**
     * getBackIdScanListener and getFallbackScanResultObservable are both the back-side subject,
     * not separate streams.
     */
    public PublishSubject<IdScanResult> getBackIdScanListener() {
        return backIdScanSubject;
    }

    public PublishSubject<IdScanResult> getFallbackScanResultObservable() {
        return backIdScanSubject;
    }

    /** The personal data read from an ID or document, as it arrives. */
    public PublishSubject<OCRData> getOcrDataSubject() {
        return ocrDataSubject;
    }

    /** Where the geolocation resolver publishes each step of its address lookup. */
    public PublishSubject<AddressUpdate> getAddressUpdates() {
        return addressUpdates;
    }

    /**
     * Unlike getOcrDataSubject, these return the ResultHandler, whose setOcrData, onOcrData and
     * onOcrDataReady feed the OCR subject.
     */
    public ResultHandler getOcrDataListener() {
        return results;
    }

    public ResultHandler getOcrDataObserver() {
        return results;
    }

    public ResultHandler getResultRepository() {
        return results;
    }

    public PublishSubject<EventResult> getEventResultSubject() {
        return eventResultSubject;
    }

    public PublishSubject<InterviewEventResult> getInterviewEventSubject() {
        return interviewEventSubject;
    }

    /**
     * Each call returns a new handler that looks up flowListener on every update, so updates after
     * the flow ends are dropped rather than sent to an old listener.
     */
    public QueueHandler getQueuePositionHandler() {
        return position -> {
            if (flowListener != null) {
                flowListener.onQueuePositionChanged(position);
            }
        };
    }

    /**
     * This handler's values go to onEstimatedWaitingTime, with the same per-update listener
     * lookup.
     */
    public QueueHandler getThresholdHandler() {
        return waitingTime -> {
            if (flowListener != null) {
                flowListener.onEstimatedWaitingTime(waitingTime);
            }
        };
    }

    /**
     * A scan side's result: a cancelled scan (status -2) ends the flow; a failed side ends the
     * module with its result.
     */
    private void onIdScanResult(IdScanResult result, boolean back) {
        // Read once into a local, for the same reason as in onModuleResult.
        IncodeWelcomeListener listener = flowListener;
        if (listener == null) {
            return;
        }
        // The side's callback runs before any flow decision.
        if (back) {
            listener.onIdBackCompleted(result);
        } else {
            listener.onIdFrontCompleted(result);
        }
        // scanStatus is a boxed Integer, so each test checks null first; a null status matches
        // neither test and completes the module.
        if (result.scanStatus != null && result.scanStatus == -2) {
            listener.onUserCancelled();
        } else if (result.scanStatus != null && result.scanStatus == 0 && currentModule instanceof IdScan) {
            // An ID's front is followed by its back; the back (or a passport) ends the module.
            if (!back && result.chosenIdType != IdScan.IdType.PASSPORT && ((IdScan) currentModule).isShowIdTutorials()) {
                // Front of a non-passport ID with tutorials on: the back-side tutorial opens first
                // and is given the module's IdCategory, so the back belongs to the same document.
                TutorialBackActivity.start(flowContext, ValidationPhase.SCAN_ID_BACK, ((IdScan) currentModule).getIdCategory());
            } else if (!back && result.chosenIdType != IdScan.IdType.PASSPORT) {
                // Same case with tutorials off: the back scan opens directly.
                ValidationActivity.start(flowContext, ValidationPhase.SCAN_ID_BACK, ((IdScan) currentModule).getIdCategory());
            } else {
                // Reached by the back side or by a passport's front; either way the module is
                // done.
                completeModule(listener);
            }
        } else {
            // For example, scanStatus 1 lands here: completeModule runs, so a failed side does not
            // end the flow with onError, and in FLOW mode the next module starts.
            completeModule(listener);
        }
    }

    /** Keeps the full selfie result; the host gets it (or its id-only form) from the result sink. */
    public void setSelfieScanResult(SelfieScanResult result) {
        this.selfieScanResult = result;
    }

    /**
     * The user allowed the screen capture: a new recording is now running, so the next screens
     * keep the stored permission instead of asking again.
     */
    public void proceed() {
        // Only NEW_RECORDING changes; RECORDING, any other state and null are left alone, so a
        // second call has no further effect.
        if (screenState == ScreenState.NEW_RECORDING) {
            screenState = ScreenState.RECORDING;
        }
    }

    /** Ends the flow with an error. */
    public void fail(Throwable error) {
        // Reported only through the current flow listener; with no flow running the error is
        // dropped.
        if (flowListener != null) {
            flowListener.onError(error);
        }
    }

    // ---------------------------------------------------------------------------------------
    // Called by the listener forwarders
    // ---------------------------------------------------------------------------------------

    static void access$1600(FlowHook[] settlers, IncodeWelcomeListener listener, String sectionTag) {
        listener.onOnboardingSectionCompleted(sectionTag);
    }

    /**
     * finishFlow runs before onError, so when the listener hears of the error no further result
     * reaches it and isOnboarding() is false.
     */
    static void access$3200(IncodeWelcome welcome, FlowHook[] perturbers, IncodeWelcomeListener listener, Throwable error) {
        welcome.finishFlow();
        listener.onError(error);
    }

    /**
     * Same order as the error path: the flow is cleared before onUserCancelled.
     */
    static void access$4100(IncodeWelcome welcome, FlowHook[] destroyers, IncodeWelcomeListener listener) {
        welcome.finishFlow();
        listener.onUserCancelled();
    }

    static void access$4300(IncodeWelcomeListener listener, Event event, HashMap<String, Object> data) {
        listener.onEvent(event, data);
    }

    static void access$4400(IncodeWelcomeListener listener, InterviewEventResult result) {
        listener.onEvent(result);
    }

    /**
     * Unlike the error and cancel paths, this does not call finishFlow; completeModule and
     * startConfiguredModule call it after onSuccess.
     */
    static void access$4600(FlowHook[] settlers, IncodeWelcomeListener listener) {
        listener.onSuccess();
    }

    // ---------------------------------------------------------------------------------------
    // Set-up and nested types
    // ---------------------------------------------------------------------------------------

    /**
     * Sets the SDK up: the application, the address of the backend API and the API key.
     */
    public static final class Builder {
        /**
         * app, apiUrl and apiKey are fixed by the constructor; every other field has a setter and
         * defaults to null or false.
         */
        private final Application app;
        private final String apiUrl;
        private final String apiKey;
        /**
         * Left null unless set; the IncodeWelcome constructor then builds the default.
         */
        private CommonConfig commonConfig;
        /**
         * Handed to HttpClientFactory when the graph is built; null when unset.
         */
        private WelcomeListener welcomeListener;
        /**
         * Copied into the instance at build time; proceed() then moves it from NEW_RECORDING to
         * RECORDING.
         */
        private ScreenState screenState;
        private boolean loggingEnabled;
        private boolean testMode;
        private boolean offlineMode;
        private boolean encryptionEnabled;
        private boolean captureOnlyMode;
        private boolean base64UploadEnabled;
        private boolean jsonUploadEnabled;
        private boolean submitOnly;
        private boolean resultIdOnly;
        private boolean phoneOptionEnabled;
        private boolean geolocationSubmissionDisabled;
        private boolean fastModeEnabled;
        private boolean extraHeaderDisabled;
        private boolean errorScreenDisabled;
        private boolean delayedCaptureEnabled;
        private boolean delaySkippable;
        private boolean cleanupEnabled;
        private boolean skipScreenCapture;

        /** A null app stands for the application the SDK's content provider attached at start. */
        public Builder(Application app, String apiUrl, String apiKey) {
            // Nothing is checked here: a null or empty apiUrl is caught later by checkInitialized,
            // not by build().
            this.app = app;
            this.apiUrl = apiUrl;
            this.apiKey = apiKey;
        }

        /** The capture and screen settings; the defaults of CommonConfig.Builder otherwise. */
        public Builder setCommonConfig(CommonConfig commonConfig) {
            this.commonConfig = commonConfig;
            return this;
        }

        /** Pins the TLS connection to the backend with the host's socket factory. */
        public Builder setWelcomeListener(WelcomeListener welcomeListener) {
            this.welcomeListener = welcomeListener;
            return this;
        }

        /** Records the screen during the onboarding; not recorded when unset. */
        public Builder setScreenState(ScreenState screenState) {
            this.screenState = screenState;
            return this;
        }

        /**
         * Read when the graph is built, so it affects the HTTP client only if set before the first
         * getSdkComponent call.
         */
        public Builder setLoggingEnabled(boolean loggingEnabled) {
            this.loggingEnabled = loggingEnabled;
            return this;
        }

        /**
         * Read by isTestMode whenever it is called, and by WelcomeModule when the graph is built.
         */
        public Builder setTestModeEnabled(boolean testMode) {
            this.testMode = testMode;
            return this;
        }

        public Builder setOfflineMode(boolean offlineMode) {
            this.offlineMode = offlineMode;
            return this;
        }

        public Builder setEncryptionEnabled(boolean encryptionEnabled) {
            this.encryptionEnabled = encryptionEnabled;
            return this;
        }

        public Builder setCaptureOnlyMode(boolean captureOnlyMode) {
            this.captureOnlyMode = captureOnlyMode;
            return this;
        }

        public Builder setBase64UploadEnabled(boolean base64UploadEnabled) {
            this.base64UploadEnabled = base64UploadEnabled;
            return this;
        }

        public Builder setJsonUploadEnabled(boolean jsonUploadEnabled) {
            this.jsonUploadEnabled = jsonUploadEnabled;
            return this;
        }

        public Builder setSubmitOnly(boolean submitOnly) {
            this.submitOnly = submitOnly;
            return this;
        }

        public Builder setResultIdOnly(boolean resultIdOnly) {
            this.resultIdOnly = resultIdOnly;
            return this;
        }

        public Builder setPhoneOptionEnabled(boolean phoneOptionEnabled) {
            this.phoneOptionEnabled = phoneOptionEnabled;
            return this;
        }

        public Builder setGeolocationSubmissionDisabled(boolean geolocationSubmissionDisabled) {
            this.geolocationSubmissionDisabled = geolocationSubmissionDisabled;
            return this;
        }

        public Builder setFastModeEnabled(boolean fastModeEnabled) {
            this.fastModeEnabled = fastModeEnabled;
            return this;
        }

        public Builder setExtraHeaderDisabled(boolean extraHeaderDisabled) {
            this.extraHeaderDisabled = extraHeaderDisabled;
            return this;
        }

        public Builder setErrorScreenDisabled(boolean errorScreenDisabled) {
            this.errorScreenDisabled = errorScreenDisabled;
            return this;
        }

        public Builder setDelayedCaptureEnabled(boolean delayedCaptureEnabled) {
            this.delayedCaptureEnabled = delayedCaptureEnabled;
            return this;
        }

        public Builder setDelaySkippable(boolean delaySkippable) {
            this.delaySkippable = delaySkippable;
            return this;
        }

        public Builder setCleanupEnabled(boolean cleanupEnabled) {
            this.cleanupEnabled = cleanupEnabled;
            return this;
        }

        public Builder setSkipScreenCapture(boolean skipScreenCapture) {
            this.skipScreenCapture = skipScreenCapture;
            return this;
        }

        /**
         * Each build creates a new instance and makes it the static one. The instance keeps this
         * very Builder, so setter calls after build() still change what the flag getters return,
         * while commonConfig and screenState were already copied and an already built graph keeps
         * its values.
         */
        public IncodeWelcome build() {
            // A null app keeps whatever attachProvider stored.
            if (app != null) {
                application = app;
            }
            instance = new IncodeWelcome(this);
            return instance;
        }
    }

    /**
     * The host's callbacks. onSuccess, onError and onUserCancelled end a flow; the others report
     * each module's result as it comes.
     */
    @Keep
    public abstract static class IncodeWelcomeListener {
        /**
         * Called once the server session exists and before the first module starts; the third
         * argument is the session's external id.
         */
        public void onOnboardingSessionCreated(String token, String interviewId, String region) {
        }

        /**
         * Reached when the session request fails, when a module ends with a code other than
         * SUCCESS or USER_CANCELLED, or when a server request fails during a flow.
         */
        public void onError(Throwable error) {
        }

        public void onEvent(Event event, HashMap<String, Object> data) {
        }

        public void onEvent(InterviewEventResult result) {
        }

        /**
         * In a FLOW run this follows the last module's onOnboardingSectionCompleted; in a workflow
         * it follows a node with no known module.
         */
        public void onSuccess() {
        }

        public void onUserCancelled() {
        }

        /**
         * Receives the module kind's enum name after each successful module.
         */
        public void onOnboardingSectionCompleted(String section) {
        }

        public void onClosed() {
        }

        /**
         * Only the intro screen's SUCCESS triggers this, before that result is published.
         */
        public void onIntroCompleted() {
        }

        public void onApproveCompleted(ApproveResult result) {
        }

        public void onAddEmailCompleted(EmailAddressResult result) {
        }

        public void onQRScanCompleted(QRScanResult result) {
        }

        public void onUserAcceptedVideoSelfie() {
        }

        public void onUserConsentCompleted() {
        }

        public void onVideoRecorded(VideoSelfieResult result) {
        }

        public void onMachineLearningConsentCompleted(MachineLearningConsentResult result) {
        }

        public void onAddNameCompleted(NameResult result) {
        }

        public void onAddPhoneCompleted(PhoneNumberResult result) {
        }

        public void onCurpValidationCompleted(CurpValidationResult result) {
        }

        public void onSignatureCollected(SignatureFormResult result) {
        }

        public void onCaptchaCollected(CaptchaResult result) {
        }

        /**
         * Fed by the handler from getQueuePositionHandler.
         */
        public void onQueuePositionChanged(int position) {
        }

        /**
         * Fed by the handler from getThresholdHandler.
         */
        public void onEstimatedWaitingTime(int waitingTime) {
        }

        public void onConferenceEnded() {
        }

        public void onIdValidationCompleted(IdValidationResult result) {
        }

        public void onDocumentValidationCompleted(DocumentType documentType, DocumentValidationResult result) {
        }

        public void onGovernmentValidationCompleted(boolean success) {
        }

        public void onIdProcessed(IdProcessResult result) {
        }

        /**
         * ID sides arrive here and in onIdBackCompleted rather than through deliverResult;
         * onIdScanResult calls both.
         */
        public void onIdFrontCompleted(IdScanResult result) {
        }

        public void onIdBackCompleted(IdScanResult result) {
        }

        public void onNfcScanCompleted(NfcScanResult result) {
        }

        public void onFaceMatchCompleted(FaceMatchResult result) {
        }

        public void onSelfieScanCompleted(SelfieScanResult result) {
        }

        public void onCustomWatchlistProcessed(CustomWatchlistResult result) {
        }

        public void onGeolocationFetched(GeolocationResult result) {
        }

        /**
         * Replaces onGeolocationFetched when the result's error is a
         * GeolocationUnavailableException.
         */
        public void onGeolocationUnavailable(Throwable error) {
        }

        public void onResultsShown(UserScoreResult result) {
        }
    }

    /**
     * The result calls the screens make by name. Each module result goes to the result sink
     * through publishResult (in a workflow, with the next module); OCR data goes to the OCR subject.
     */
    public final class ResultHandler {
        /**
         * Private, so only the enclosing instance creates the one handler it exposes.
         */
        private ResultHandler() {
        }

        /** The intro screen's outcome. */
        public void onResult(ResultCode resultCode) {
            // onIntroCompleted runs before the result is published, so the host hears it before
            // onModuleResult moves the flow on.
            if (resultCode == ResultCode.SUCCESS && flowListener != null) {
                flowListener.onIntroCompleted();
            }
            // A plain BaseResult with no error matches no typed callback in deliverResult; only
            // its code drives the flow.
            publishResult(new BaseResult(resultCode, null));
        }

        public void onResult(IdProcessResult result) {
            publishResult(result);
        }

        public void onQRScanResult(QRScanResult result) {
            publishResult(result);
        }

        public void onCaptchaFinish(CaptchaResult result) {
            publishResult(result);
        }

        /**
         * As ScanResultHandler.routeResult: in a workflow a result other than a cancel waits for
         * the next module the server names, which then starts.
         */
        public void publishResult(BaseResult result) {
            // In a workflow, success and failure alike wait for the server's next module, while
            // cancel and emulator detection are published at once. For example, a SUCCESS selfie
            // result: the request is sent, onSelfieScanCompleted runs, completeModule returns
            // early, then startConfiguredModule opens the next screen.
            if (flowType == FlowType.WORKFLOW && result.resultCode != ResultCode.USER_CANCELLED
                    && result.resultCode != ResultCode.EMULATOR_DETECTED) {
                // If this request fails, fail() reports the error and this result is never
                // published.
                requestModuleConfig(config -> {
                    resultSubject.onNext(result);
                    moduleConfigHandler.handle(config);
                });
            } else {
                resultSubject.onNext(result);
            }
        }

        /**
         * dispatch and setResult behave exactly like publishResult.
         */
        public void dispatch(BaseResult result) {
            publishResult(result);
        }

        public void setResult(BaseResult result) {
            publishResult(result);
        }

        /**
         * The three OCR calls are interchangeable: each sends to ocrDataSubject and none touches
         * the flow.
         */
        public void setOcrData(OCRData data) {
            ocrDataSubject.onNext(data);
        }

        public void onOcrData(OCRData data) {
            ocrDataSubject.onNext(data);
        }

        public void onOcrDataReady(OCRData data) {
            ocrDataSubject.onNext(data);
        }
    }

    /**
     * The answer of a tutorial screen: continue runs the step the flow set with onContinue;
     * leaving the tutorial cancels the flow.
     */
    public final class TutorialCallback {
        /**
         * The pending continuation; each callback object has its own, so the selfie and video
         * selfie tutorials cannot overwrite each other's.
         */
        private Runnable next;

        private TutorialCallback() {
        }

        /** What runs when the user continues from the tutorial. */
        public void onContinue(Runnable next) {
            this.next = next;
        }

        public void onTutorialResult(boolean proceed) {
            // Cleared before running, so a second proceed from the same tutorial does nothing.
            Runnable step = next;
            next = null;
            // A proceed with no continuation set does nothing; declining reports onUserCancelled
            // while a flow runs, and this method does not call finishFlow.
            if (proceed) {
                if (step != null) {
                    step.run();
                }
            } else if (flowListener != null) {
                flowListener.onUserCancelled();
            }
        }
    }

    /** Takes the workflow node the server answered with. */
    public interface ModuleConfigCallback {
        void onModuleConfig(ModuleConfig config);
    }

    /** Starts the module of a workflow node. */
    public interface ModuleConfigHandler {
        void handle(ModuleConfig config);
    }

    /** Takes the conference's queue position or waiting time as it changes. */
    public interface QueueHandler {
        /**
         * One int: a queue position or a waiting time, depending on which IncodeWelcome getter
         * returned the handler.
         */
        void update(int value);
    }

    /** Lets the host pin the TLS connection to its backend. */
    public interface WelcomeListener {
        SSLSocketFactory getSslSocketFactory();

        X509TrustManager getTrustManager();

        HostnameVerifier getHostnameVerifier();
    }

    /** The outcome of a single request a screen makes. */
    public interface ResultCallback {
        void onSuccess();

        void onError(Throwable error);
    }

    /** How the results screen shows the scores. */
    public enum ResultsMode {
        DEFAULT
    }

    /** The personal data read from the ID; empty when there was none. */
    public static class OCRData {
        /**
         * Null for both createEmpty and createDummy, so callers must handle getData() returning
         * null.
         */
        private final ResponseOCRData data;

        public OCRData(ResponseOCRData data) {
            this.data = data;
        }

        public ResponseOCRData getData() {
            return data;
        }

        /**
         * createEmpty and createDummy build the same value.
         */
        public static OCRData createEmpty() {
            return new OCRData(null);
        }

        /** The stand-in result of a capture-only run, where no OCR ran. */
        public static OCRData createDummy() {
            return new OCRData(null);
        }
    }

    /** An address resolved from the device's location. */
    public static class AddressFields {
        private final String street;
        private final String neighborhood;
        private final String postalCode;
        private final String city;
        private final String state;
        private final String countryName;

        /**
         * Stores the six parts as given, without checks.
         */
        public AddressFields(String street, String neighborhood, String postalCode, String city, String state, String countryName) {
            this.street = street;
            this.neighborhood = neighborhood;
            this.postalCode = postalCode;
            this.city = city;
            this.state = state;
            this.countryName = countryName;
        }

        public String getCity() {
            return city;
        }

        public String getState() {
            return state;
        }

        public String getCountryName() {
            return countryName;
        }
    }

    /** The screen-capture permission the user granted: the result Intent and code. */
    public static class ScreenCaptureResult {
        public final Intent data;
        public final int resultCode;

        public ScreenCaptureResult(Intent data, int resultCode) {
            this.data = data;
            this.resultCode = resultCode;
        }
    }

    /**
     * Same two fields as ScreenCaptureResult under another type, so it can be stored in
     * screenCaptureResult.
     */
    public static class ActivityResultData extends ScreenCaptureResult {
        public ActivityResultData(Intent data, int resultCode) {
            super(data, resultCode);
        }
    }
}
