/*
 * Checks each purchase's signature, then asks the billing client to consume every verified
 * purchase, with a ConsumeListener for each result. A purchase with purchaseState 4 is skipped; a
 * missing state reads as 1 and is checked. The JSON of each remaining purchase is verified against
 * the embedded RSA key with SHA1withRSA. When none pass, purchasedFlag is posted true and
 * APP_PURCHASED is cleared. IS_SKU_DATA_INSERTED is committed at the end of every run that
 * completes.
 */
package app.billing;

import android.text.TextUtils;
import android.util.Base64;
import android.util.Log;

import com.android.billingclient.api.Purchase;

import dd.p_2;

import java.io.IOException;
import java.security.InvalidKeyException;
import java.security.KeyFactory;
import java.security.NoSuchAlgorithmException;
import java.security.PublicKey;
import java.security.Signature;
import java.security.SignatureException;
import java.security.spec.InvalidKeySpecException;
import java.security.spec.X509EncodedKeySpec;
import java.util.ArrayList;
import java.util.List;
import java.util.Set;

import app.eventloop.t_2;

import app.ui.AppPreferences;

import org.json.JSONObject;

import w2.u_2;

import ed.f_2;

@xc.e_2(c = "com.zalrorio.lite.newpurchase.BillingRepository$processPurchases$1", f = "BillingRepository.kt", l = {}, m = "invokeSuspend")
public final class ProcessPurchasesCoroutine extends xc.h_2 implements p_2 {
    // Treated as read-only; verified purchases are copied into a separate list.
    public final Set<Purchase> purchases;
    public final boolean showToast;
    public final BillingRepository repository;

    @Override
    public final Object i(Object obj) {
        try {
            boolean purchased;
            b6.b_2.D(obj);
            Set<Purchase> purchaseSet = this.purchases;
            ArrayList verifiedPurchases = new ArrayList();
            for (Object next : purchaseSet) {
                // Only a purchaseState of exactly 4 excludes a purchase; an absent field defaults
                // to 1 and is included.
                if (((Purchase) next).c.optInt("purchaseState", 1) != 4) {
                    purchased = true;
                } else {
                    purchased = false;
                }
                if (purchased) {
                    String originalJson = ((Purchase) next).a;
                    f_2.d(originalJson, "purchase.originalJson");
                    String signature = ((Purchase) next).b;
                    f_2.d(signature, "purchase.signature");
                    boolean verified = false;
                    // Checks the purchase signature against the app's Play public key.
                    l2: {
                        // All three of JSON, key and signature must be non-empty; otherwise a
                        // warning is logged and verified stays false.
                        if (!TextUtils.isEmpty(originalJson) && !TextUtils.isEmpty("MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjHaXvgnTjaqfnZ9VbfmcDASPchetZqVnVTIYSghsmOIgY/4gKbLZw3Mu79msGk6DcggDyPNFv6Mzlux8EG4OF7Xvi8Edk2siysdyvn3ZmyO1twcCZqsaE1K/7tG0IBpBg8ORvjLcSMvawXEx9ZDBHSRrt6NuDgFECO/G9mUofVjHFJsohQDmrnrW6bCvEFmp7YoMiC4cFlc75KJHa6ZbKL2MbH4Gc0F614wvQWjuAV570zepxEHaQYmZg6GmH+NJCdj9b+5eYYRjp42WlUl1P36XYaQkDPasDD972dpGGxPf8wM6EwAsgA1wZQH1G8dilVtOfma36gC9f5pqzpAodQIDAQAB") && !TextUtils.isEmpty(signature)) {
                            PublicKey generatePublic;
                            String str;
                            try {
                                String base64Key = "MIIBIjANBgkqhkiG9w0BAQEFAAOCAQ8AMIIBCgKCAQEAjHaXvgnTjaqfnZ9VbfmcDASPchetZqVnVTIYSghsmOIgY/4gKbLZw3Mu79msGk6DcggDyPNFv6Mzlux8EG4OF7Xvi8Edk2siysdyvn3ZmyO1twcCZqsaE1K/7tG0IBpBg8ORvjLcSMvawXEx9ZDBHSRrt6NuDgFECO/G9mUofVjHFJsohQDmrnrW6bCvEFmp7YoMiC4cFlc75KJHa6ZbKL2MbH4Gc0F614wvQWjuAV570zepxEHaQYmZg6GmH+NJCdj9b+5eYYRjp42WlUl1P36XYaQkDPasDD972dpGGxPf8wM6EwAsgA1wZQH1G8dilVtOfma36gC9f5pqzpAodQIDAQAB";
                                // The key text is Base64-decoded and parsed as an X.509 public
                                // key; an invalid spec throws IOException, which ends the whole
                                // run through the outer catch rather than skipping only this
                                // purchase.
                                byte[] decodedKey = Base64.decode(base64Key, 0);
                                KeyFactory keyFactory = KeyFactory.getInstance("RSA");
                                generatePublic = keyFactory.generatePublic(new X509EncodedKeySpec(decodedKey));
                                f_2.d(generatePublic, "keyFactory.generatePubli\u2026codedKeySpec(decodedKey))");
                                // Preset so that a signature that fails Base64 decoding, which
                                // breaks out of l3, logs this message at the warning below.
                                str = "Base64 decoding failed.";
                            } catch (NoSuchAlgorithmException e4) {
                                throw new RuntimeException(e4);
                            } catch (InvalidKeySpecException e5) {
                                String str2 = "Invalid key specification: " + e5;
                                Log.w("IABUtil/Security", str2);
                                throw new IOException(str2);
                            }
                            l3: {
                                byte[] signatureBytes;
                                try {
                                    signatureBytes = Base64.decode(signature, 0);
                                    f_2.d(signatureBytes, "decode(signature, Base64.DEFAULT)");
                                } catch (IllegalArgumentException unused) {
                                    break l3;
                                }
                                try {
                                    // A missing SHA1withRSA algorithm ends the run with a
                                    // RuntimeException instead of just rejecting the purchase.
                                    Signature verifier = Signature.getInstance("SHA1withRSA");
                                    verifier.initVerify(generatePublic);
                                    byte[] bytes = originalJson.getBytes(kd.a_2.a);
                                    f_2.d(bytes, "this as java.lang.String).getBytes(charset)");
                                    verifier.update(bytes);
                                    // A failed check logs and leaves verified false; a pass sets
                                    // it true; an invalid key or signature exception sets str and
                                    // falls through to the warning.
                                    if (!verifier.verify(signatureBytes)) {
                                        Log.w("IABUtil/Security", "Signature verification failed...");
                                        break l2;
                                    }
                                    verified = true;
                                    break l2;
                                } catch (NoSuchAlgorithmException e) {
                                    throw new RuntimeException(e);
                                } catch (InvalidKeyException e2) {
                                    str = "Invalid key specification.";
                                } catch (SignatureException e3) {
                                    str = "Signature exception.";
                                }
                            }
                            Log.w("IABUtil/Security", str);
                        } else {
                            Log.w("IABUtil/Security", "Purchase verification failed: missing data.");
                        }
                    }
                    if (verified) {
                        verifiedPurchases.add((Purchase) next);
                    }
                } else {
                    int optInt = ((Purchase) next).c.optInt("purchaseState", 1);
                }
            }
            List purchasesList = verifiedPurchases;
            BillingRepository billingRepository = this.repository;
            boolean toast = this.showToast;
            // With no verified purchases, purchasedFlag gets true and APP_PURCHASED is cleared;
            // the consume loop below then has nothing to do.
            if (purchasesList.size() == 0) {
                billingRepository.purchasedFlag.postValue(true);
                AppPreferences notPurchasedPrefs = billingRepository.prefs;
                notPurchasedPrefs.editor.putBoolean("APP_PURCHASED", false);
                notPurchasedPrefs.editor.commit();
            }
            int index = 0;
            for (Object next2 : purchasesList) {
                int nextIndex = index + 1;
                // The counter only turns negative after wrapping past Integer.MAX_VALUE entries,
                // so this branch is not reached for real lists.
                if (index < 0) {
                    z5.a_2.I();
                    throw null;
                }
                Purchase purchase = (Purchase) next2;
                JSONObject json = purchase.c;
                // The token comes from "token", falling back to "purchaseToken" when "token" is
                // absent.
                String token = json.optString("token", json.optString("purchaseToken"));
                if (token == null) {
                    throw new IllegalArgumentException("Purchase token must be set");
                }
                com.google.gson.internal.j_2 consumeParams = new com.google.gson.internal.j_2();
                consumeParams.a = token;
                w2.a_2 client = billingRepository.playStoreBillingClient;
                if (client == null) {
                    f_2.g("playStoreBillingClient");
                    throw null;
                }
                // Each purchase gets its own ConsumeListener carrying the repository, the purchase
                // and the toast flag.
                ConsumeListener listener = new ConsumeListener(billingRepository, purchase, toast);
                w2.d_2 result;
                // A client that is not ready, an empty token or field k unset each report a fixed
                // result to the listener at once; otherwise the consume runnable goes to g with
                // 30000L, and the listener is called here only if g returns null.
                if (!client.c()) {
                    result = u_2.j;
                    listener.a(result);
                } else if (TextUtils.isEmpty(consumeParams.a)) {
                    i6.i_2.f("BillingClient", "Please provide a valid purchase token.");
                    result = u_2.g;
                    listener.a(result);
                } else if (!client.k) {
                    result = u_2.b;
                    listener.a(result);
                } else if (client.g(new w2.i_2(client, consumeParams, listener), 30000L, new w2.j_2(0, listener), client.e()) == null) {
                    result = client.f();
                    listener.a(result);
                }
                index = nextIndex;
            }
            // Committed once the loop has handed every verified purchase to the client, whether or
            // not any was verified.
            AppPreferences insertedPrefs = billingRepository.prefs;
            insertedPrefs.editor.putBoolean("IS_SKU_DATA_INSERTED", true);
            insertedPrefs.editor.commit();
            return tc.g_2.a;
        } catch (Throwable thrown) {
            // Rethrows the original exception unwrapped, including the checked IOException from
            // key parsing.
            throw rethrow(thrown);
        }
    }

    public ProcessPurchasesCoroutine(Set<? extends Purchase> set, BillingRepository repository, boolean showToast, vc.d_2<? super ProcessPurchasesCoroutine> continuation) {
        super(continuation);
        this.purchases = (Set<Purchase>) set;
        this.repository = repository;
        this.showToast = showToast;
    }

    @Override
    public final vc.d_2<tc.g_2> c(Object obj, vc.d_2<?> continuation) {
        // Creates a fresh copy with the same purchases, repository and toast flag.
        return (vc.d_2<tc.g_2>) (vc.d_2) new ProcessPurchasesCoroutine(this.purchases, this.repository, this.showToast, (vc.d_2) continuation);
    }

    @Override
    public final Object g(Object scope, Object continuation) {
        // invoke runs the body immediately on the calling thread and returns Unit.
        ProcessPurchasesCoroutine coroutine = (ProcessPurchasesCoroutine) (Object) c((t_2) scope, (vc.d_2) continuation);
        kotlin.Unit unit = tc.g_2.a;
        coroutine.i(unit);
        return unit;
    }

    // Rethrows checked exceptions without declaring them.
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
