/*
 * Turns a list of LocalOfficeVo objects into list rows, one per office, showing the office name
 * and a one-line address. getView inflates a new row on each call and casts the element at that
 * position to LocalOfficeVo, so the list must hold only that type.
 */
package com.SyviVia.Adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.SyviVia.R;
import com.SyviVia.Vo.LocalOfficeVo;

import java.util.ArrayList;

public class FindLocationAdapter extends BaseAdapter {
	Context context;
	ArrayList offices;
	int count;

	public FindLocationAdapter(Context context, ArrayList offices) {
		this.context = context;
		this.offices = offices;
		// The size is read once, so offices added or removed later do not change getCount until a
		// new adapter is made.
		count =offices.size();
	}

	@Override
	public int getCount() {
	
		return count;
	}

	@Override
	public Object getItem(int position) {
		
		return null;
	}

	@Override
	public long getItemId(int position) {
		
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		LayoutInflater inflater = (LayoutInflater) context
				.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
		View rowView = inflater.inflate(R.layout.find_loc_adapter, null, true);

		 TextView officeName = (TextView) rowView.findViewById(R.id.text1);
		 TextView officeAddress =(TextView) rowView.findViewById(R.id.text2);
		 
		 // Street, city and state name are joined by ", ": "12 Elm St", "Springfield" and "Ohio"
		 // give "12 Elm St, Springfield, Ohio", and a null part shows as the text null.
		 String address=((LocalOfficeVo) offices.get(position)).m_Street+", "+((LocalOfficeVo) offices.get(position)).m_City+", "+((LocalOfficeVo) offices.get(position)).m_StateName;
		 officeName.setText(((LocalOfficeVo) offices.get(position)).m_officeName);
		 officeName.setTag(((LocalOfficeVo) offices.get(position)).m_officeName);
		 
		 officeAddress.setText(address);
		 // The address view's tag holds only the city, while its text holds the full address.
		 officeAddress.setTag(((LocalOfficeVo) offices.get(position)).m_City);
	
		rowView.setBackgroundColor(Color.TRANSPARENT);
		
		return rowView;
	}

}
