/*
 * Stores the ReviewInfo returned by b() in the reviewInfo field of the square column calculator
 * activity, but only when the request's c() check passes.
 */
package app.column.ui;

import calculation.world.concretecalculator.Column.Square_Column_Concrete_Calculator;

import com.google.android.play.core.review.ReviewInfo;

public class ReviewInfoListener implements d.b.a.c.a.g.a<ReviewInfo> {
    public final Square_Column_Concrete_Calculator activity;

    @Override
    public void a(d.b.a.c.a.g.r<ReviewInfo> request) {
        // If c() fails, reviewInfo keeps its earlier value.
        if (request.c()) {
            this.activity.reviewInfo = request.b();
        }
    }

    public ReviewInfoListener(Square_Column_Concrete_Calculator activity) {
        this.activity = activity;
    }

}
