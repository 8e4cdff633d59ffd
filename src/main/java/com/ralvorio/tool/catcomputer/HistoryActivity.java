/*
 * Lists saved history entries from HistoryDbHelper, shows a banner ad, and offers Back and Clear
 * buttons; Clear asks for confirmation, wipes the table and closes the screen. The list is read
 * once in onCreate and is never refreshed in place.
 */
package com.ralvorio.tool.catcomputer;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ListView;

import app.history.HistoryAdapter;
import app.history.HistoryDbHelper;
import app.history.HistoryItem;

import app.ui.BannerAdHelper;

import java.util.List;

public class HistoryActivity extends Activity {
	
	private List<HistoryItem> _items;
    private ListView _listView;
    private Button _btnClear;
    
    public BannerAdHelper adHelper;
    
    private void showClearConfirmDialog() {
		
		// The wiping action sits on the negative button labelled YES; the positive button labelled
		// NO has no listener and just dismisses the dialog.
		AlertDialog.Builder builder = new AlertDialog.Builder(this);
		
		builder.setTitle(getString(R.string.clear));
		builder.setMessage(R.string.clear_q);
		
		// After resetTable the activity finishes instead of reloading, so the adapter never has to
		// show an emptied table.
		DialogInterface.OnClickListener buttonListener = new DialogInterface.OnClickListener() {
			
			@Override
			public void onClick(DialogInterface dialog, int which) {
				HistoryDbHelper.resetTable();
				finish();
			}
		};
		
		// 設定確定按鈕
		builder.setPositiveButton("NO", null);
		
		// 設定取消按鈕
		builder.setNegativeButton("YES", buttonListener);
		
		// 顯示提示用對話窗
		builder.show();
	}
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        setContentView(R.layout.activity_history);
        
        // The helper gets the application context before getAllHistory runs, so the reads that
        // follow use a context that isn't tied to this activity.
        HistoryDbHelper.getDatabase(this.getApplicationContext());
		_items = HistoryDbHelper.getAllHistory();
		
		_listView = (ListView) findViewById(R.id.listView);
        HistoryAdapter adapter = new HistoryAdapter(this, R.layout.history_item, _items);
        _listView.setAdapter(adapter);
        
        adHelper = new BannerAdHelper(this);
        FrameLayout adViewContainer = (FrameLayout) findViewById(R.id.adView);
        adHelper.loadBanner(adViewContainer);
        
        _btnClear = (Button) findViewById(R.id.btnClear);
        _btnClear.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				showClearConfirmDialog();
			}
		});
        
        Button btnBack = (Button) findViewById(R.id.btnBack);
        btnBack.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				finish();
			}
		});
    }
}
