package com.wellanix.framework.architecture;

/**
 * Base of the data managers, the singletons through which screens reach the server.
 */
public abstract class BaseDataManager {
}
