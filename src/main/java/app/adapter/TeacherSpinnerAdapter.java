/*
 * Feeds a Spinner with teacher entries, showing each entry's teacher name in the platform's simple
 * dropdown row. The list is kept by reference and read on each getView call.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.seldazo.shuzihuaxiaoyuan.model.TeacherModel;

import java.util.List;

/**
 * 老师Spinner适配器
 */
public class TeacherSpinnerAdapter extends BaseAdapter {

    public List<TeacherModel.DataBean> items;

    public Context context;

    public TeacherSpinnerAdapter(Context context, List<TeacherModel.DataBean> items) {
        this.items = items;
        this.context = context;
    }

    @Override
    public int getCount() {
        // A null list is treated as empty, so the spinner shows nothing and getView is not called.
        return items == null ? 0 : items.size();
    }

    @Override
    public Object getItem(int position) {
        // Gives back the position as an Integer; to get the TeacherModel bean, callers index items
        // themselves.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        // Every call inflates a new row from the platform layout, so convertView is never reused.
        View view = LayoutInflater.from(context).inflate(android.R.layout.simple_spinner_dropdown_item, parent, false);
        ((TextView) view.findViewById(android.R.id.text1)).setText(items.get(position).getTeacherName());
        return view;
    }
}
