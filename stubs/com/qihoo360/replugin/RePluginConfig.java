package com.qihoo360.replugin;

/** Stand-in for RePlugin's config, the settings that the host hands to the framework. */
public class RePluginConfig {
  private boolean useHostClassIfNotFound;
  private boolean printDetailLog;
  private RePluginEventCallbacks eventCallbacks;
  private RePluginCallbacks callbacks;

  public void setUseHostClassIfNotFound(boolean useHostClassIfNotFound) {
    this.useHostClassIfNotFound = useHostClassIfNotFound;
  }

  public void setPrintDetailLog(boolean printDetailLog) {
    this.printDetailLog = printDetailLog;
  }

  public boolean isPrintDetailLog() {
    return printDetailLog;
  }

  public void setEventCallbacks(RePluginEventCallbacks eventCallbacks) {
    this.eventCallbacks = eventCallbacks;
  }

  public void setCallbacks(RePluginCallbacks callbacks) {
    this.callbacks = callbacks;
  }
}
