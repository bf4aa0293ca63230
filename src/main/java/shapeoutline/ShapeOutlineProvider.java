package shapeoutline;

import android.graphics.Outline;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewOutlineProvider;

import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.shape.MaterialShapeDrawable;
import com.google.android.material.shape.ShapeAppearanceModel;

public final class ShapeOutlineProvider extends ViewOutlineProvider {

  public final ShapeableImageView shapeView;

  public final Rect bounds;

  public ShapeOutlineProvider(ShapeableImageView shapeView) {
    this.bounds = new Rect();
    this.shapeView = shapeView;
  }

  @Override
  public final void getOutline(View view, Outline outline) {
    if (this.shapeView.shapeAppearanceModel == null) {
      return;
    }

    if (this.shapeView.shadowDrawable == null) {
      this.shapeView.shadowDrawable = new MaterialShapeDrawable((ShapeAppearanceModel)this.shapeView.shapeAppearanceModel);
    }

    this.shapeView.destination.round(this.bounds);

    this.shapeView.shadowDrawable.setBounds(this.bounds);

    this.shapeView.shadowDrawable.getOutline(outline);
  }
}
