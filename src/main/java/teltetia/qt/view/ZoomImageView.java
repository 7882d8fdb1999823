/*
 * Draws one bitmap and lets the user pan it with one finger and pinch-zoom it with two.
 * onTouchEvent only updates gesture state (mode, scale, pivot, drag deltas) and calls
 * invalidate(). onDraw then rebuilds the matrix from scratch and writes the resulting offsets and
 * drawn size back to fields that the next touch event checks. Mode 1 fits the bitmap to the view,
 * 2 and 3 zoom in and out about the fingers' midpoint, and 4 drags. The view size comes from
 * onLayout, so fitting needs a layout to have happened first.
 */
package teltetia.qt.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ZoomImageView extends View {
	
	private Matrix matrix = new Matrix();
	
	private Bitmap bitmap;
		
	/**
	 * -1 in both coordinates means there is no previous one-finger position, so the first move
	 * records a zero drag.
	 */
	private float lastX = -1;
	
	private float lastY = -1;
	
	/**
	 * Current zoom factor, kept between minScale and 4 times minScale by the pinch code.
	 */
	private float scale;

	/**
	 * Finger spacing now divided by the last applied spacing; onDraw uses it to move the offset
	 * along with the zoom.
	 */
	private float scaleRatio;

	private float dragX;
	
	private float dragY;
	
	/**
	 * Top-left corner of the drawn image in view coordinates. It is 0 or less once the image is
	 * wider or taller than the view.
	 */
	private float offsetX;
	
	private float offsetY;

	/**
	 * Size of the image as drawn at the current scale, used to keep drags inside the view.
	 */
	private float imageWidth;
	
	private float imageHeight;
	
	private float pivotX;
	
	private float pivotY;
	
	/**
	 * The fit scale: 1 if the bitmap fits, otherwise the ratio that makes it just fit.
	 */
	private float minScale;
	
	/**
	 * Stays 0 until onLayout runs with a change.
	 */
	private int viewWidth;
	
	private int viewHeight;
	
	/**
	 * Starts at 1 so that the first draw fits the bitmap.
	 */
	private int mode = 1;
	
	/**
	 * Finger spacing when the second finger went down or when the last zoom step was applied.
	 */
	private double lastSpacing;

	public ZoomImageView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/**
	 * 设置要显示的图片
	 * @param bitmap 图片
	 */
	public final void setBitmap(Bitmap bitmap) {
		this.bitmap = bitmap;
		// 调用onDraw()方法绘制图片
		invalidate();
	}

	@Override
	protected void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		
		switch (mode) {
		case 1:
			if (bitmap != null) {
				matrix.reset();
				int bw = bitmap.getWidth();
				int bh = bitmap.getHeight();
				// A bitmap that fits both ways is centred at its own size and never enlarged;
				// 400x300 in a 1000x1500 view sits at (300, 600).
				if (bw <= viewWidth && bh <= viewHeight) {
					// 图片的大小小于View的大小，将图片移动至可以居中显示的位置
					float dx = (viewWidth - bitmap.getWidth()) / 2.0f;
					float dy = (viewHeight - bitmap.getHeight()) / 2.0f;
					matrix.postTranslate(dx, dy);
					offsetX = dx;
					offsetY = dy;
					minScale = 1;
					scale = 1;
					imageWidth = bw;
					imageHeight = bh;
				} else {                          // 图片的大小大于View的大小，将图片等比例缩放至能够完全显示的大小
					// The side that overflows the view by the larger ratio decides the scale. For example, a
					// 2000x1000 bitmap in a 1000x1500 view gives sr = 0.5. It is drawn at 1000x500
					// with dy = (1500 - 500) / 2 = 500.
					if (bw * (long) viewHeight > bh * (long) viewWidth) {
						// 按照宽度计算缩放比例
						float sr = viewWidth / (bw * 1.0f);
						matrix.postScale(sr, sr);
						float dy = (viewHeight - (bh * sr)) / 2;
						matrix.postTranslate(0, dy);
						offsetY = dy;
						minScale = sr;
						scale = sr;
					} else {
						// 按照高度计算缩放比例
						float sr = viewHeight / (bh * 1.0f);
						matrix.postScale(sr, sr);
						float dx = (viewWidth - (bw * sr)) / 2;
						matrix.postTranslate(dx, 0);
						offsetX = dx;
						minScale = sr;
						scale = sr;
					}
					// 记录缩放后的图片大小
					imageWidth = bw * minScale;
					imageHeight = bh * minScale;
				}
				canvas.drawBitmap(bitmap, matrix, new Paint());
			}
		default:
			if (bitmap != null) {
				canvas.drawBitmap(bitmap, matrix, new Paint());
			}
			break;
		case  2:
		case  3:
			// Zoom in and zoom out share this branch, and each axis is handled on its own.
			matrix.reset();
			// 按缩放比例进行缩放
			matrix.postScale(scale, scale);
			float imageWidth = bitmap.getWidth() * scale;
			float imageHeight = bitmap.getHeight() * scale;
			// Scaling the old offset by the ratio about the pivot keeps the point under the
			// fingers still. Offset -100, pivot 400 and ratio 1.5 give -150 - 200 = -350, and the
			// checks below then stop a gap opening at either edge.
			float postX = 0;
			float postY = 0;
			// 对边界进行判断
			if (imageWidth < viewWidth) {
				// 当图片宽度小于View宽度时，移动图片使其水平居中显示
				postX = (viewWidth - imageWidth) / 2;
			} else {
				// 当缩放后的图片X轴偏移 > 0时，说明图片左侧留出空白，需要移动至左侧边缘
				postX = offsetX * scaleRatio + pivotX * (1 - scaleRatio);
				if (postX > 0) {
					postX = 0;
				} else if (viewWidth - postX > imageWidth) {
					// 当缩放后的图片右侧出现空白时，移动图片使其右侧边缘与View右侧边缘重合
					postX = viewWidth - imageWidth;
				}
			}
			if (imageHeight < viewHeight) {
				postY = (viewHeight - imageHeight) / 2;
			} else {
				postY = offsetY * scaleRatio + pivotY * (1 - scaleRatio);
				if (postY > 0) {
					postY = 0;
				} else if (viewHeight - postY > imageHeight) {
					postY = viewHeight - imageHeight;
				}
			}
			// 移动图片
			matrix.postTranslate(postX, postY);
			// 记录当前图片位置的偏移量
			offsetX = postX;
			offsetY = postY;
			// Written back so the drag limits in onTouchEvent use the size drawn now.
			this.imageWidth = imageWidth;
			this.imageHeight = imageHeight;
			// 重绘图片
			canvas.drawBitmap(bitmap, matrix, new Paint());
			break;
		case 4:
			matrix.reset();
			// 计算X轴和Y轴的偏移量
			float dx = offsetX + dragX;
			float dy = offsetY + dragY;
			// 按原比例显示图片
			matrix.postScale(scale, scale);
			// 按偏移量移动图片
			matrix.postTranslate(dx, dy);
			// 记录图片位置的偏移量
			offsetX = dx;
			offsetY = dy;
			// 重绘图片
			if (bitmap != null) {
				canvas.drawBitmap(bitmap, matrix, new Paint());
			}
			break;
		}		
	}
	
	@Override
	protected void onLayout(boolean changed, int left, int top, int right,
			int bottom) {
		super.onLayout(changed, left, top, right, bottom);
		// The sizes are refreshed only when the bounds change, and every draw pass reads them.
		if (changed) {
			viewWidth = getWidth();
			viewHeight = getHeight();
		}
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		// 处理touch事件
		switch (event.getAction() & MotionEvent.ACTION_MASK) {
		case MotionEvent.ACTION_POINTER_DOWN:
			// 当屏幕上已经有一个点被按住，此时再按另一个点时触发（即多点触摸）。根据有无多个点被按下来判别用户是否是进入缩放状态
			if (event.getPointerCount() == 2) {
				// Sets the baseline for the first zoom step; otherwise the first ratio would be
				// measured from an older gesture's spacing.
				lastSpacing = spacing(event);
			}
			break;
		case MotionEvent.ACTION_MOVE:
			if (event.getPointerCount() == 1) {
				float x = event.getX();
				float y = event.getY();
				if (lastX == -1 && lastY == -1) {
					// 上次移动未赋值时
					lastX = x;
					lastY = y;
				}
				// 修改标志位为拖动模式
				mode = 4;
				// 计算X轴和Y轴偏移量
				dragX = x - lastX;
				dragY = y - lastY;
				// 对边界的判断
				if (offsetX + dragX > 0) {
					// 防止移动至边界后位置偏移造成的拖动问题，当位置偏移时不允许拖动
					dragX = 0;
				} else if (viewWidth - (offsetX + dragX) > imageWidth) {
					dragX = 0;
				}
				// Like X above, each axis is zeroed rather than clamped when the step would open a
				// gap. Offset -10 with delta 15 gives 5 > 0, so nothing moves that way. A centred
				// image, whose offset is positive, cannot be dragged on that axis.
				if (offsetY + dragY > 0) {
					dragY = 0;
				} else if (viewHeight - (offsetY + dragY) > imageHeight) {
					dragY = 0;
				}
				// 调用onDraw方法进行重绘
				invalidate();
				// Updated after invalidate(), because onDraw runs later and the deltas are already
				// stored.
				lastX = x;
				lastY = y;
			} else if (event.getPointerCount() == 2) {
				
				// 计算两点中点的X轴和Y轴坐标，并作为缩放操作的支点
				float x0 = event.getX(0);
				float y0 = event.getY(0);
				float x1 = event.getX(1);
				float y1 = event.getY(1);
				// The midpoint is recomputed on every move, so the zoom follows the fingers as
				// they slide.
				pivotX = (x0 +x1) / 2;
				pivotY = (y0 +y1) /2;
				
				double spacing = spacing(event);

				// 根据当前两点触摸间距与两点触摸间距之比确定缩放操作
				if (spacing > lastSpacing) {
					mode = 2;
				} else {
					mode = 3;
				}
				
				// 使图片的缩放比例大于最小比例并小于最大比例
				if ((mode == 2) && (scale < minScale * 4)
						|| ((mode == 3) && (scale > minScale))) {
					// A step is taken only while below the limit in its direction. With minScale
					// 0.5, scale 0.8 and spacing going from 200 to 300, the ratio 1.5 gives 1.2,
					// and further growth is capped at 2.0.
					scaleRatio = (float) (spacing / lastSpacing);
					scale = scale * scaleRatio;
					if (scale > minScale * 4) {
						scale = minScale * 4;
					} else if (scale < minScale) {
						scale = minScale;
					}
					// 调用onDraw方法进行重绘
					invalidate();
					// Advanced only when a step was applied, so at a limit the next ratio is
					// measured from the last applied spacing.
					lastSpacing = spacing(event);
				}
			}
			break;
		case MotionEvent.ACTION_POINTER_UP:
			// The count still includes the lifting finger, so 2 means one finger remains. Clearing
			// the last position makes that finger's next move start a fresh drag instead of
			// jumping.
			if (event.getPointerCount() == 2) {
				lastX = -1;
				lastY = -1;
			}
			break;
		case MotionEvent.ACTION_UP:
			lastX = -1;
			lastY = -1;
			break;
		}
		// Returning true claims the whole gesture, so the view keeps receiving move and pointer
		// events after ACTION_DOWN.
		return true;
	}

	/**
	 * 计算两点触摸的间距
	 * @param event 触摸事件
	 * @return 返回间距
	 */
	private static double spacing(MotionEvent event) {
		// Uses only pointers 0 and 1, so the event must carry at least two pointers.
		float x = Math.abs(event.getX(0) - event.getX(1));
		float y = Math.abs(event.getY(0) - event.getY(1));
		// 使用勾股定理计算两点之间的距离
		return Math.sqrt(x * x + y * y);
	}
}
