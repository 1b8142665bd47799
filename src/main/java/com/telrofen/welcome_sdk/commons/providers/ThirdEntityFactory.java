/*
 * Supplies OmniApi objects from DataModule.provideThird: get() calls provideEntity, which pulls a
 * Retrofit from componentProvider on every call and passes it to the static
 * provideEntityFromComponent, which calls the module and rejects a null result. Both updates
 * inside provideEntityFromComponent read stepA without writing it, so they start from the same
 * value; with stepA = 0 stepB becomes 29 and then 95.
 */
package com.telrofen.welcome_sdk.commons.providers;

import com.telrofen.welcome_sdk.data.omni.api.OmniApi;

import dagger.internal.Preconditions;

import javax.inject.Provider;
import retrofit2.Retrofit;

public final class ThirdEntityFactory implements Provider {
	private final DataModule dataModule;
	private final Provider<Retrofit> componentProvider;
	
	// Counters driving the opaque branch checks below
	private static int stepA = 0;
	private static int stepB = 1;
	
	public ThirdEntityFactory(DataModule dataModule, Provider<Retrofit> componentProvider) {
		this.dataModule = dataModule;
		this.componentProvider = componentProvider;
	}
	
	public static ThirdEntityFactory create(DataModule dataModule, Provider<Retrofit> componentProvider) {
		ThirdEntityFactory factory = new ThirdEntityFactory(dataModule, componentProvider);
		int r = (stepA + 9) % 128;
		stepB = r;
		if (r % 2 == 0) {
			Object obj = null;
			obj.hashCode();
		}
		return factory;
	}
	
	public static OmniApi provideEntityFromComponent(DataModule dataModule, Retrofit apiService) {
		int r = (stepA + 29) % 128;
		stepB = r;
		boolean z = r % 2 == 0;
		OmniApi thirdApi = dataModule.provideThird(apiService);
		// Throws a NullPointerException if provideThird returned null.
		Preconditions.checkNotNullFromProvides(thirdApi);
		if (z) {
			Object[] objArr = null;
			int length = objArr.length;
		}
		int r2 = (stepA + 95) % 128;
		stepB = r2;
		if (r2 % 2 == 0) {
			Object obj = null;
			obj.hashCode();
		}
		return thirdApi;
	}
	
	public final OmniApi provideEntity() {
		int r = (stepB + 107) % 128;
		stepA = r;
		OmniApi provideEntityFromComponent = provideEntityFromComponent(this.dataModule, this.componentProvider.get());
		int r2 = (stepA + 29) % 128;
		stepB = r2;
		return provideEntityFromComponent;
	}
	
	/**
	 * Returns the OmniApi as Object because Provider is implemented raw.
	 */
	@Override
	public final Object get() {
		int r = (stepB + 69) % 128;
		stepA = r;
		OmniApi provideEntity = provideEntity();
		if (r % 2 != 0) {
			int i = 68 / 0;
		}
		return provideEntity;
	}
}
