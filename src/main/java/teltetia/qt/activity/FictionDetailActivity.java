/*
 * Shows a fiction's cover, title, author, status and synopsis above its chapter list, for the id
 * passed in the "fictionid" extra. initViews reads the extras, binds the views, attaches
 * ChapterListAdapter and an item click listener to the chapter list, and starts
 * FictionDetailLoadTask. loadData is empty.
 */
package teltetia.qt.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.method.ScrollingMovementMethod;
import android.util.Log;
import android.view.LayoutInflater;
import android.widget.ListView;
import android.widget.TextView;

import java.util.ArrayList;

import teltetia.qt.R;
import teltetia.qt.bean.ChapterVo;
import teltetia.qt.view.MyImageView;

public class FictionDetailActivity extends BaseActivity {
	ArrayList<ChapterVo> chapters;
	ChapterListAdapter chapterAdapter;
	MyImageView picView;
	TextView titleView, authorView, statusView, contentView;
	String fictionId;
	LayoutInflater inflater;
	private ListView chapterList;
	String picPath;
	Context context;

	@Override
	public final void initViews() {
		context = this;
		setTitle("章节");
		Intent intent = getIntent();
		fictionId = intent.getStringExtra("fictionid");
		// The "newspic" extra is kept in picPath and written to the log.
		picPath = intent.getStringExtra("newspic");
		Log.i("zhongshanqun", "picpath: ficdetail: " + picPath);
		inflater = LayoutInflater.from(activity);
		picView = (MyImageView) findViewById(R.id.fiction_pic);
		titleView = (TextView) findViewById(R.id.fiction_title);
		authorView = (TextView) findViewById(R.id.fiction_author);
		statusView = (TextView) findViewById(R.id.fiction_status);
		contentView = (TextView) findViewById(R.id.fiction_content);
		// Lets the synopsis scroll inside its own text view.
		contentView.setMovementMethod(ScrollingMovementMethod.getInstance());
		chapterList = (ListView) findViewById(R.id.list);
		// Starts empty; the adapter and the item click listener are given this activity rather
		// than the list itself.
		chapters = new ArrayList<ChapterVo>();
		chapterAdapter = new ChapterListAdapter(this);
		chapterList.setAdapter(chapterAdapter);
		chapterList.setOnItemClickListener(new ChapterItemClickListener(this));
		new FictionDetailLoadTask(this).execute();
	}

	@Override
	public final void loadData() {

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so any view lookup made during BaseActivity's
		// onCreate finds these views.
		setContentView(R.layout.activity_fiction_detail);
		super.onCreate(savedInstanceState);
	}
}
