/*
 * Shows a list of ServiceVo items as rows of service names, inflating a new row on each getView
 * call. Each row's TextView keeps the service's serviceId as its tag, so the id can be read back
 * from the view. The item count is read from the list once, in the constructor.
 */
package com.SyviVia.Adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.SyviVia.R;
import com.SyviVia.Vo.ServiceVo;

import java.util.ArrayList;

public class ServiceListAdapter extends BaseAdapter {

	private Context context;
	private int count;
	private ArrayList services;

	public ServiceListAdapter(Context c, ArrayList services) {
		context = c;
		this.services = services;
		count = this.services.size();
	}

	public int getCount() {
		
		return count;
	}

	public Object getItem(int position) {
		
		return null;
	}

	public long getItemId(int position) {
		
		return 0;
	}

	public View getView(int position, View view, ViewGroup parent) {

		TextView txtview;
		LayoutInflater inflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView=inflater.inflate(R.layout.service_list_row, null);
		txtview = (TextView) rowView.findViewById(R.id.row_service_name);
		// Elements are cast to ServiceVo, so any other type in the list throws ClassCastException
		// when its row is drawn.
		txtview.setText(((ServiceVo) services.get(position)).serviceName);
		txtview.setTag(((ServiceVo) services.get(position)).serviceId);
		return rowView;

		

	}

}
