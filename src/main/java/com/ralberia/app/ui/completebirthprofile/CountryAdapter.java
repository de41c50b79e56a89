/*
 * Shows country names in a RecyclerView and narrows them with a case-insensitive substring filter.
 * countries keeps the full list and filteredCountries holds what is displayed. filter() rebuilds
 * the displayed list and refreshes the view. Each bound row reports its name to the listener when
 * it is tapped.
 */
package com.ralberia.app.ui.completebirthprofile;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.ralberia.app.R;

import java.util.ArrayList;

public class CountryAdapter
        extends RecyclerView.Adapter<CountryAdapter.ViewHolder> {

    private LayoutInflater mInflater;
    private ArrayList<String> countries;
    /**
     * Starts as a copy of countries. Every adapter position and the item count refer to this list,
     * not to the full one.
     */
    private ArrayList<String> filteredCountries=new ArrayList<>();

    private Context mContext;
    private OnCountrySelectedListener mListener;

    public CountryAdapter(ArrayList<String> countries, Context context, OnCountrySelectedListener listener) {
        // The caller's list is kept by reference, so later changes to it appear only after the
        // next filter() call.
        this.countries = countries;
        filteredCountries.addAll(countries);
        this.mContext = context;
        this.mListener = listener;
        this.mInflater = LayoutInflater.from(mContext);
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        View view = mInflater.inflate(R.layout.country_list_item_app, parent, false);
        return new ViewHolder(view);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        String current = filteredCountries.get(position);
        // Only the fifth row of the current filtered list shows its divider, so after filtering
        // the divider follows whichever name lands at index 4.
        if(position == 4) holder.divider.setVisibility(View.VISIBLE);
        else holder.divider.setVisibility(View.GONE);

        holder.countryName.setText(current);
        // The lambda captures current, so a tap reports the name bound at that moment. With a null
        // listener, taps do nothing.
        holder.countryName.setOnClickListener(view -> {
            if (mListener != null) {
                mListener.onCountrySelected(current);
            }
        });
    }

    @Override
    public int getItemCount() {
        return filteredCountries.size();
    }

    public class ViewHolder extends RecyclerView.ViewHolder {
        public TextView countryName;
        public View divider;

        public ViewHolder(View itemView) {
            super(itemView);
            countryName = itemView.findViewById(R.id.tv_country_name);
            divider = itemView.findViewById(R.id.divider_bg);
        }
    }

    public void filter(String characterText) {
        // Both the query and each name are lowercased, so "IND" matches "India" and "Indonesia".
        // The query must not be null. An empty query restores the full list.
        characterText = characterText.toLowerCase();
        filteredCountries.clear();

        if (characterText.length() == 0) {
            filteredCountries.addAll(countries);
        } else {
            for (String country : countries) {
                if (country.toLowerCase().contains(characterText)) {
                    filteredCountries.add(country);
                }
            }
        }

        // The whole list is refreshed because any number of rows may have been added or removed.
        notifyDataSetChanged();
    }
}
