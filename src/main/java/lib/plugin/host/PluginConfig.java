package lib.plugin.host;

/** The settings that the host hands to the plug-in framework. */
public class PluginConfig {
  private boolean useHostClassIfNotFound;
  private boolean printDetailLog;
  private PluginEventCallbacks eventCallbacks;
  private PluginCallbacks callbacks;

  public void setUseHostClassIfNotFound(boolean useHostClassIfNotFound) {
    this.useHostClassIfNotFound = useHostClassIfNotFound;
  }

  public void setPrintDetailLog(boolean printDetailLog) {
    this.printDetailLog = printDetailLog;
  }

  public boolean isPrintDetailLog() {
    return printDetailLog;
  }

  public void setEventCallbacks(PluginEventCallbacks eventCallbacks) {
    this.eventCallbacks = eventCallbacks;
  }

  public void setCallbacks(PluginCallbacks callbacks) {
    this.callbacks = callbacks;
  }
}
