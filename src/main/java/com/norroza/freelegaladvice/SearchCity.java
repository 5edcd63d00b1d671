/*
 * Loads the city list from the server and shows it in a list view, where tapping a row opens
 * NextQuery with that city's name as the "name" extra. The click listener is set before
 * getJSONResponse is started, and both use modelListCity: the response callback refills it and
 * builds a new CustomCityAdapter over it, and the click handler indexes into it by row position. A
 * failed call or an empty answer shows a toast and leaves the list unchanged.
 */
package com.norroza.freelegaladvice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.norroza.freelegaladvice.Interface.APIClient;
import com.norroza.freelegaladvice.Model.CityListViewModel;
import com.norroza.freelegaladvice.Response.CityListViewResponse;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class SearchCity extends AppCompatActivity {
    private ListView listView;
    private CustomCityAdapter customCityAdapter;
    /**
     * Backs both the adapter and the row-click lookup, so a row position is also an index into
     * this list.
     */
    List<CityListViewModel> modelListCity = new ArrayList<CityListViewModel>();
    final Context context = this;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_city);
        listView = findViewById(R.id.city_list);

        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                // Position i matches this list because the adapter was given this same list and it
                // is only refilled before a new adapter is set.
                String name = modelListCity.get(i).getCityName();
                Intent intent = new Intent(getApplicationContext(), NextQuery.class);
                intent.putExtra("name", name);


                startActivity(intent);
            }
        });
        getJSONResponse();
    }

    private void getJSONResponse() {
        Call<CityListViewResponse> CityListViewModelCall = APIClient.getCliet().getCity();
        CityListViewModelCall.enqueue(new Callback<CityListViewResponse>() {
            @Override
            public void onResponse(Call<CityListViewResponse> call, Response<CityListViewResponse> response) {
                CityListViewResponse cityListViewResponse = response.body();
                // A null body or success list shows a toast and leaves the list as it was.
                if (cityListViewResponse != null && cityListViewResponse.getSuccess()!= null)
                {


                    // Clearing before adding replaces the old entries instead of appending to
                    // them.
                    modelListCity.clear();
                    modelListCity.addAll(cityListViewResponse.getSuccess());
                    customCityAdapter = new CustomCityAdapter(getApplicationContext(), modelListCity);
                    listView.setAdapter(customCityAdapter);
                } else
                {
                    Toast.makeText(SearchCity.this, "No Data Found", Toast.LENGTH_SHORT).show();

                }

            }
            @Override
            public void onFailure(Call<CityListViewResponse> call, Throwable t) {

                // Runs on a network or conversion error, not on an error status, which arrives in
                // onResponse with a null body.
                Toast.makeText(SearchCity.this, "server Issue", Toast.LENGTH_SHORT).show();

            }
        });
    }}
