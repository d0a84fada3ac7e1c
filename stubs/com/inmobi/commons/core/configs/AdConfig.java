// Stand-in for the InMobi SDK's public class of this name; InMobi is not served here. Only the members the app's code uses.
package com.inmobi.commons.core.configs;

public class AdConfig {

}
