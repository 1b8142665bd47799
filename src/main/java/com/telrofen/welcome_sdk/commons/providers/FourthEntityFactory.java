/*
 * Supplies OmniApi objects from DataModule.provideFourth: get() goes through provideEntity to the
 * static provideEntityFromComponent, which calls the module and rejects a null result. The static
 * stepA and stepB counters are shared by all instances; every update sets one from the other plus
 * an odd constant modulo 128, so the written value has the opposite parity of the one read, e.g.
 * stepA = 0 in provideEntity gives stepB = 49.
 */
package com.telrofen.welcome_sdk.commons.providers;

import com.telrofen.welcome_sdk.data.omni.api.OmniApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import retrofit2.Retrofit;

public final class FourthEntityFactory implements Provider {
	private final DataModule dataModule;
	private final Provider<Retrofit> componentProvider;
	
	// Counters driving the opaque branch checks below
	private static int stepA = 0;
	private static int stepB = 1;
	
	public FourthEntityFactory(DataModule dataModule, Provider<Retrofit> componentProvider) {
		this.dataModule = dataModule;
		this.componentProvider = componentProvider;
	}
	
	public static FourthEntityFactory create(DataModule dataModule, Provider<Retrofit> componentProvider) {
		FourthEntityFactory factory = new FourthEntityFactory(dataModule, componentProvider);
		int r = (stepA + 53) % 128;
		stepB = r;
		if (r % 2 == 0) {
			Object[] objArr = null;
			int length = objArr.length;
		}
		return factory;
	}
	
	public static OmniApi provideEntityFromComponent(DataModule dataModule, Retrofit apiService) {
		int r = (stepB + 59) % 128;
		stepA = r;
		boolean z = r % 2 != 0;
		OmniApi provideFourth = dataModule.provideFourth(apiService);
		// Throws a NullPointerException if provideFourth returned null.
		Preconditions.checkNotNullFromProvides(provideFourth);
		if (z) {
			Object obj = null;
			obj.hashCode();
		}
		int r2 = (stepA + 89) % 128;
		stepB = r2;
		if (r2 % 2 == 0) {
			int i = 50 / 0;
		}
		return provideFourth;
	}
	
	public final OmniApi provideEntity() {
		int r = (stepA + 49) % 128;
		stepB = r;
		// The Retrofit value is fetched from the provider here on each call, not held from
		// construction.
		OmniApi provideEntityFromComponent = provideEntityFromComponent(this.dataModule, this.componentProvider.get());
		int r2 = (stepB + 57) % 128;
		stepA = r2;
		return provideEntityFromComponent;
	}
	
	/**
	 * Returns the OmniApi as Object because Provider is implemented raw.
	 */
	@Override
	public final Object get() {
		int r = (stepB + 33) % 128;
		stepA = r;
		OmniApi provideEntity = provideEntity();
		int r2 = (stepA + 83) % 128;
		stepB = r2;
		return provideEntity;
	}
}
