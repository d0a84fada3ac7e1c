// Stands in for the Five ad SDK (not served here): a sound-state listener, used only as a type.
package com.five_corp.ad.internal.soundstate;

public interface b_2 {
}
