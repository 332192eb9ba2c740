package com.zenrerel.festivalsticker.stickermaker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.app.AppCompatActivity;

import com.zenrerel.festivalsticker.R;

import app.packdetails.listeners.EraseActivityFinisher;

/**
 * Erases parts of StickerPackEditActivity.pending_bitmap. The brush follows the finger, and the
 * picture is cleared under its big circle, which sits offsetY above the finger so the finger does
 * not hide it. Done hands the edited picture back in pending_bitmap.
 */
public class EraseActivity extends AppCompatActivity implements View.OnTouchListener, View.OnClickListener {
    public ImageView imageView;
    public BrushImageView brush;
    public Bitmap editedBitmap;
    public Canvas canvas;
    public final Paint erasePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_erase);
        setSupportActionBar(findViewById(R.id.toolbar));
        imageView = findViewById(R.id.erase_image);
        brush = findViewById(R.id.brush);
        editedBitmap = StickerPackEditActivity.pending_bitmap.copy(Bitmap.Config.ARGB_8888, true);
        canvas = new Canvas(editedBitmap);
        erasePaint.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        imageView.setImageBitmap(editedBitmap);
        brush.setOnTouchListener(this);
        findViewById(R.id.erase_close).setOnClickListener(new EraseActivityFinisher(this));
        findViewById(R.id.erase_done).setOnClickListener(this);
    }

    @Override
    public boolean onTouch(View view, MotionEvent event) {
        brush.circleX = event.getX();
        brush.circleY = event.getY();
        brush.invalidate();
        // The big circle's centre, taken from view to picture coordinates.
        float[] centre = {brush.circleX, brush.circleY - brush.offsetY};
        Matrix toBitmap = new Matrix();
        imageView.getImageMatrix().invert(toBitmap);
        toBitmap.mapPoints(centre);
        canvas.drawCircle(centre[0], centre[1], toBitmap.mapRadius(brush.innerRadius), erasePaint);
        imageView.invalidate();
        return true;
    }

    /**
     * Done: the edited picture goes back to the editor.
     */
    @Override
    public void onClick(View view) {
        StickerPackEditActivity.pending_bitmap = editedBitmap;
        setResult(RESULT_OK, new Intent());
        finish();
    }
}
