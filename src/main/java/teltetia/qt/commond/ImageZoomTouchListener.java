/*
 * Pans and pinch-zooms an ImageView by editing its image matrix from touch events. One finger down
 * starts a drag, and a second finger more than 10 px from the first starts a zoom about their
 * midpoint; lifting any finger ends the gesture. Each move rebuilds matrix from savedMatrix, the
 * matrix at gesture start, so offsets and scales are measured from that start instead of piling up
 * per event. The ImageView needs the MATRIX scale type for setImageMatrix to take effect.
 */
package teltetia.qt.commond;

import android.graphics.Matrix;
import android.graphics.PointF;
import android.util.FloatMath;
import android.util.Log;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

public final class ImageZoomTouchListener implements View.OnTouchListener {
    Matrix matrix = new Matrix();//当前的图片矩阵 
    Matrix savedMatrix = new Matrix();//记录手势开始时的矩阵 
    
    // 0 无操作，1 拖动，2 缩放
    int mode = 0;
    int lastAction = 0;
    // 初始化一个点，记录开始点的位置
    PointF startPoint = new PointF();
    // 初始化一个中间点位置，记录中间点的位置
    PointF midPoint = new PointF();
    // 初始化两点之间的距离，计算距离是多少
    float oldDist = 1f;
    
    float initialScale;
    
    
    // 计算两点之间的距离
    private static float spacing(MotionEvent event) 
    {
        // Uses pointer indices 0 and 1, so the event must carry at least two pointers.
        float x = event.getX(0) - event.getX(1);
        float y = event.getY(0) - event.getY(1);
        return FloatMath.sqrt(x * x + y * y);
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        ImageView imageView = (ImageView) v;
        // ACTION_MASK strips the pointer-index bits, so a down or up of any extra finger matches
        // the POINTER cases.
        switch (event.getAction() & MotionEvent.ACTION_MASK) {
        case MotionEvent.ACTION_DOWN:
            matrix.set(imageView.getImageMatrix());
            savedMatrix.set(matrix);
            startPoint.set(event.getX(), event.getY());
            mode = 1;
            break;
        case MotionEvent.ACTION_POINTER_DOWN: // 当多个点运动的时候
            oldDist = spacing(event);
            
            // A spacing of 10 px or less starts no zoom, which avoids a near-zero oldDist that
            // would make newDist / oldDist huge.
            if (oldDist > 10f) {
                savedMatrix.set(matrix);
                midPoint.set((event.getX(0) + event.getX(1)) / 2,
                        (event.getY(0) + event.getY(1)) / 2);
                mode = 2;
            }
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_POINTER_UP:
            // Lifting either finger of a pinch sets mode 0, so the gesture stops until the next
            // down event.
            mode = 0;
            break;
        case MotionEvent.ACTION_MOVE:
            if (mode == 1) {
                matrix.set(savedMatrix);
                matrix.postTranslate(event.getX() - startPoint.x, event.getY()
                        - startPoint.y);
            } else if (mode == 2) {
                float newDist = spacing(event);
                if (newDist > 10f) {
                    matrix.set(savedMatrix);
                    // For example, fingers 100 px apart at the start and 150 px apart now give a
                    // scale of 1.5 about the stored midpoint.
                    float scale = newDist / oldDist;
                    Log.e("mytest", "" + initialScale);
                    matrix.postScale(scale, scale, midPoint.x, midPoint.y);
                }
            } 
            break;
        default:
            break;
        }
        // The matrix is applied on every event, and returning true consumes the whole gesture so
        // the view keeps receiving its move events.
        imageView.setImageMatrix(matrix);
        return true;
    }
    
}
