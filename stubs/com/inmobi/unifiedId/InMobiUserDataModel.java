// Stand-in for the InMobi SDK class; only what this app's dispatchers use.
package com.inmobi.unifiedId;

public class InMobiUserDataModel {
}
