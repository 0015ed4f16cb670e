package com.qihoo360.replugin.model;

/** Stand-in for the RePlugin framework's description of an installed plug-in. */
public class PluginInfo {
}
