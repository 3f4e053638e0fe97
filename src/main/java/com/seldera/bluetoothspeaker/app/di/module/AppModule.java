/*
 * Empty Dagger module installed into AppComponent, so it contributes no bindings.
 */
package com.seldera.bluetoothspeaker.app.di.module;

import dagger.Module;

@Module
public class AppModule {
}
