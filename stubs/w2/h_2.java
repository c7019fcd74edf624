// Stand-in for the Play Billing QueryProductDetailsParams under its renamed name: a_2 is its
// builder (a sets the product list), b_2 a product (a id, b type) with builder b_2.a_2 (a() builds).
package w2;

import java.util.ArrayList;
import java.util.List;

public final class h_2 {
    public final List<b_2> a;

    public h_2(a_2 builder) {
        if (builder.products == null || builder.products.isEmpty()) {
            throw new IllegalArgumentException("Product list cannot be empty.");
        }
        this.a = new ArrayList<>(builder.products);
    }

    public static final class a_2 {
        List<b_2> products;

        public final a_2 a(List<b_2> productList) {
            this.products = productList;
            return this;
        }
    }

    public static final class b_2 {
        public final String a;
        public final String b;

        b_2(String productId, String productType) {
            this.a = productId;
            this.b = productType;
        }

        public static final class a_2 {
            public String a;
            public String b;

            public final b_2 a() {
                if (a == null) {
                    throw new IllegalArgumentException("Product id must be provided.");
                }
                if (b == null) {
                    throw new IllegalArgumentException("Product type must be provided.");
                }
                return new b_2(a, b);
            }
        }
    }
}
