/*
 * Declares the singleton-scoped Dagger component built from AppModule; it declares no provision or
 * injection methods.
 */
package com.seldera.bluetoothspeaker.app.di.compoent;

import com.seldera.bluetoothspeaker.app.di.module.AppModule;

import dagger.Component;

import javax.inject.Singleton;

@Singleton
@Component(modules = AppModule.class)
public interface AppComponent {
}
