// Stand-in for a colour-picker dialog library (renamed y3/b4; not served): a small dialog of
// colour swatches; OK hands the chosen colour and its "#RRGGBB" hex to the colour listener, and
// the dismiss listener runs when the dialog closes. Builder fields as the callers set them:
// e colour listener, f dismiss listener, g default colour resource, h offer "no colour"
// (transparent, colour 0), i swatch shape; a() shows the dialog.
package y3;

import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.view.View;
import android.widget.GridLayout;

import androidx.appcompat.app.AlertDialog;
import androidx.core.content.ContextCompat;

import java.util.ArrayList;
import java.util.List;

public final class f_2 {
    static final int[] PALETTE = {
            0xFF000000, 0xFFFFFFFF, 0xFF9E9E9E, 0xFFF44336, 0xFFE91E63, 0xFF9C27B0, 0xFF3F51B5,
            0xFF2196F3, 0xFF00BCD4, 0xFF4CAF50, 0xFFFFEB3B, 0xFFFF9800, 0xFF795548
    };

    public final AlertDialog dialog;
    public int selected;
    final List<View> swatches = new ArrayList<>();

    f_2(a_2 builder) {
        Context context = builder.context;
        List<Integer> colors = new ArrayList<>();
        if (builder.h) {
            colors.add(Color.TRANSPARENT);
        }
        for (int color : PALETTE) {
            colors.add(color);
        }
        selected = builder.g != null ? ContextCompat.getColor(context, builder.g) : colors.get(0);
        if (!colors.contains(selected)) {
            colors.add(0, selected);
        }
        float density = context.getResources().getDisplayMetrics().density;
        int size = (int) (40 * density);
        int margin = (int) (6 * density);
        GridLayout grid = new GridLayout(context);
        grid.setColumnCount(5);
        grid.setPadding(margin * 2, margin * 2, margin * 2, margin * 2);
        for (int color : colors) {
            View swatch = new View(context);
            GridLayout.LayoutParams params = new GridLayout.LayoutParams();
            params.width = size;
            params.height = size;
            params.setMargins(margin, margin, margin, margin);
            swatch.setLayoutParams(params);
            swatch.setTag(color);
            // the hex names the swatch for accessibility services
            swatch.setContentDescription(hex(color));
            swatch.setOnClickListener(v -> select((Integer) v.getTag(), builder.i));
            swatches.add(swatch);
            grid.addView(swatch);
        }
        select(selected, builder.i);
        dialog = new AlertDialog.Builder(context)
                .setView(grid)
                .setPositiveButton(android.R.string.ok, (d, which) -> {
                    if (builder.e != null) {
                        builder.e.onColorSelected(selected, hex(selected));
                    }
                })
                .setNegativeButton(android.R.string.cancel, null)
                .create();
        dialog.setOnDismissListener((DialogInterface d) -> {
            if (builder.f != null) {
                builder.f.onDismiss();
            }
        });
    }

    static String hex(int color) {
        return String.format("#%06X", 0xFFFFFF & color);
    }

    void select(int color, b4.a_2 shape) {
        selected = color;
        for (View swatch : swatches) {
            int swatchColor = (Integer) swatch.getTag();
            GradientDrawable drawable = new GradientDrawable();
            drawable.setShape(shape == b4.a_2.SQUARE ? GradientDrawable.RECTANGLE : GradientDrawable.OVAL);
            drawable.setColor(swatchColor);
            float density = swatch.getResources().getDisplayMetrics().density;
            // the chosen swatch gets a thick ring; the others a thin one so white and "no colour" show
            boolean chosen = swatchColor == color;
            drawable.setStroke((int) ((chosen ? 3 : 1) * density), chosen ? 0xFF616161 : 0xFFBDBDBD);
            swatch.setBackground(drawable);
        }
    }

    public static final class a_2 {
        final Context context;
        public d_2 e;
        public e_2 f;
        public Integer g;
        public boolean h;
        public b4.a_2 i = b4.a_2.CIRCLE;

        public a_2(Context context) {
            this.context = context;
        }

        /** Builds and shows the picker. */
        public f_2 a() {
            f_2 picker = new f_2(this);
            picker.dialog.show();
            return picker;
        }
    }
}
