// Stand-in for AppLovin MAX (ad service, not rebuilt): no ad network here, so no ad ever loads.
package com.applovin.mediation;

public interface MaxError {
}
