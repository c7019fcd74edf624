// Stand-in for the Play Billing ConsumeParams (its builder merged in) under the renamed name the
// code uses: a is the purchase token.
package com.google.gson.internal;

public final class j_2 {
    public String a;
}
