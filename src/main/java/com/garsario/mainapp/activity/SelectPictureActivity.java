/*
 * Lets the user tick gallery images in a grid and returns their paths to the caller. onCreate
 * works out the remaining allowance, fills the path list from the media store, and binds an
 * adapter that draws each path with Glide. A tap toggles that path in the selected list, refreshes
 * the count in the title and redraws the grid so the ticks follow the list. The done button hands
 * the selected list back as the result.
 */
package com.garsario.mainapp.activity;

import android.content.Intent;
import android.database.Cursor;
import android.os.Bundle;
import android.provider.MediaStore;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.garsario.mainapp.R;

import java.util.ArrayList;

/**
 * Picks pictures from the gallery for a sale offer. At most four pictures go with an offer, so
 * the ones already chosen ("allSelectedPicture") count against that. 完成 returns the picked
 * file paths as "intent_selected_picture".
 */
public class SelectPictureActivity extends BaseActivity {
    /**
     * Total cap per offer; max below is what is left of it for this screen.
     */
    private static final int MAX_PICTURE = 4;
    private ArrayList<String> pictures = new ArrayList<>();
    private ArrayList<String> selected = new ArrayList<>();
    /**
     * The remaining allowance. With two paths already chosen it is 4 - 2 = 2. With five or more it
     * is zero or negative, so every new tap is refused.
     */
    private int max;
    private TextView titlerightName;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_picture);
        ArrayList<String> chosen = getIntent().getStringArrayListExtra("allSelectedPicture");
        max = MAX_PICTURE - (chosen == null ? 0 : chosen.size());
        ((TextView) findViewById(R.id.titleBarName)).setText("选择图片");
        findViewById(R.id.titleBarBackBtn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titlerightName = findViewById(R.id.titlerightName);
        titlerightName.setVisibility(View.VISIBLE);
        titlerightName.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing ticked no result is set, so the caller receives the default
                // cancelled result and no extra.
                if (selected.size() > 0) {
                    Intent data = new Intent();
                    data.putExtra("intent_selected_picture", selected);
                    setResult(RESULT_OK, data);
                }
                finish();
            }
        });
        // Must come after the lookup of titlerightName above, because showCount writes to it.
        showCount();
        // Runs synchronously before the adapter is attached, so the grid sees the full list on its
        // first layout.
        loadPictures();
        GridView gridView = findViewById(R.id.gridview);
        final PictureAdapter adapter = new PictureAdapter();
        gridView.setAdapter(adapter);
        gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                String path = pictures.get(position);
                // Tapping a ticked picture always unticks it, even when the allowance is used up;
                // only adding is checked against max.
                if (selected.contains(path)) {
                    selected.remove(path);
                } else if (selected.size() < max) {
                    selected.add(path);
                } else {
                    showToast("最多只能选择" + MAX_PICTURE + "张图片");
                }
                showCount();
                // Redraws every cell so the tick overlays match selected.
                adapter.notifyDataSetChanged();
            }
        });
    }

    private void showCount() {
        titlerightName.setText("完成(" + selected.size() + "/" + max + ")");
    }

    /**
     * The gallery's pictures, newest first.
     */
    private void loadPictures() {
        Cursor cursor = getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                new String[]{MediaStore.Images.Media.DATA}, null, null, MediaStore.Images.Media.DATE_ADDED + " DESC");
        if (cursor == null) {
            return;
        }
        // Paths are appended in the query's order, newest DATE_ADDED first, and an index in
        // pictures is the grid position.
        while (cursor.moveToNext()) {
            // Column 0 is DATA, the only column in the projection.
            pictures.add(cursor.getString(0));
        }
        cursor.close();
    }

    private class PictureAdapter extends BaseAdapter {

        @Override
        public int getCount() {
            return pictures.size();
        }

        @Override
        public Object getItem(int position) {
            return pictures.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            // Inflates only when there is no recycled cell to reuse.
            if (convertView == null) {
                convertView = getLayoutInflater().inflate(R.layout.item_select_picture, parent, false);
            }
            Glide.with(SelectPictureActivity.this).load(pictures.get(position)).into((ImageView) convertView.findViewById(R.id.iv_picture));
            // Set on every bind, both ways, because a recycled cell may still show the tick of the
            // picture it held before.
            convertView.findViewById(R.id.iv_check).setVisibility(selected.contains(pictures.get(position)) ? View.VISIBLE : View.GONE);
            return convertView;
        }
    }
}
