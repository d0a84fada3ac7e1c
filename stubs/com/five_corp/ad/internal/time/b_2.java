// Stands in for the Five ad SDK (not served here): a timing callback whose members the app's code does not call.
package com.five_corp.ad.internal.time;

public interface b_2 {
}
