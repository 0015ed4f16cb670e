package com.prinolix.radar.open;

import android.os.Binder;

/** The binder that the host registers as "index_binder" for plug-ins to find. */
public class PlguinToHostAidl extends Binder {
}
