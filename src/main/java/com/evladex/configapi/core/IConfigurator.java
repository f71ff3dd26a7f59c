/*
 * Callback run once at registration to define one config's values and categories on a fresh
 * builder.
 */
package com.evladex.configapi.core;

/**
 * Describes one config's values and categories through the builder it is handed.
 */
public interface IConfigurator {

    void configure(ConfigBuilder builder);

}
