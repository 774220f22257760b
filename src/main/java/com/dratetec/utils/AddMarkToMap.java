/*
 * Places point markers on an AMap map and swaps their icons when one is selected. The three
 * list-based add methods build markers from the server list passed to the first constructor, and
 * addBusinessToMap builds them from the PoiItem list passed to the second constructor. Every add
 * method attaches its source item to each marker and records the marker in mPoiMarks, and that
 * list is the state all later calls share. removeFromMap takes the recorded markers off the map,
 * resetImg and resetLineImg restore the normal icons, and doClickedMark and doClickedLineMark
 * enlarge the marker that was tapped. Numbered markers get their icon from an inflated layout, and
 * the others get drawable resources chosen by the item's type string.
 */
package com.dratetec.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.amap.api.maps.AMap;
import com.amap.api.maps.model.BitmapDescriptor;
import com.amap.api.maps.model.BitmapDescriptorFactory;
import com.amap.api.maps.model.LatLng;
import com.amap.api.maps.model.Marker;
import com.amap.api.maps.model.MarkerOptions;
import com.amap.api.services.core.PoiItem;
import com.dratetec.bein.R;
import com.dratetec.usecase.life.guide.model.bean.AMapListResponse;

import java.util.ArrayList;
import java.util.List;

public class AddMarkToMap {
    private AMap amap;
    private List<AMapListResponse.DataBean> mapList;
    private Context context;
    /**
     * Starts empty, so when the first constructor is used, addBusinessToMap and
     * getBitmapDescriptorB see zero items rather than null.
     */
    private List<PoiItem> poiItems = new ArrayList<>();
    /**
     * Holds the markers from the latest add call in the same order as the source list, so a line
     * marker's index here is the number its icon shows. removeFromMap and the reset and click
     * methods work only on markers held here.
     */
    private ArrayList<Marker> mPoiMarks = new ArrayList<Marker>();

    /**
     * Only this constructor sets mapList, which addToMap, addBigToMap and addLineToMap read, so
     * those three methods need an instance built here.
     */
    public AddMarkToMap(AMap aMap, List<AMapListResponse.DataBean> list, Context context) {
        amap = aMap;
        mapList = list;
        this.context = context;
    }

    /**
     * Leaves mapList unset, so only addBusinessToMap fits instances built here.
     */
    public AddMarkToMap(AMap aMap, List<PoiItem> list, Context context, String se) {
        amap = aMap;
        this.context = context;
        poiItems = list;
    }


    /**
     * add marker
     */
    public void addToMap() {
        // Forgets the markers of any earlier add call without taking them off the map. Call
        // removeFromMap first, or those markers stay on screen and can no longer be reached from
        // here.
        mPoiMarks.clear();
        for (int i = 0; i < mapList.size(); i++) {
            MarkerOptions markerOption = new MarkerOptions();
            // Latitude and longitude arrive as strings. A value that Double.valueOf cannot parse
            // throws and stops the loop, which leaves the markers added so far on the map and in
            // mPoiMarks.
            markerOption.position(new LatLng(Double.valueOf(mapList.get(i).getLatitude()), Double.valueOf(mapList.get(i).getLongitude())))
                    .title(mapList.get(i).getName());
            Bitmap bitmap = null;
            // Type "1" to "7" picks the small spot icon with the same number; getType() must not
            // return null, since equals is called on it.
            if (mapList.get(i).getType().equals("1")) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_spot_1);
            } else if (mapList.get(i).getType().equals("2")) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_spot_2);
            } else if (mapList.get(i).getType().equals("3")) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_spot_3);
            } else if (mapList.get(i).getType().equals("4")) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_spot_4);
            } else if (mapList.get(i).getType().equals("5")) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_spot_5);
            } else if (mapList.get(i).getType().equals("6")) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_spot_6);
            } else if (mapList.get(i).getType().equals("7")) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_spot_7);
            }

            markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));

            Marker marker = amap.addMarker(markerOption);

            // Attaching the bean lets click handlers recover the item from the marker;
            // doClickedMark and resetImg read it back through getObject.
            marker.setObject(mapList.get(i));
            mPoiMarks.add(marker);

        }
    }

    /**
     * add big icon marker
     */
    public void addBigToMap() {
        // Works like addToMap but uses the larger type icons, with type "2" mapped to the ktv
        // drawable. resetImg uses the same icons, so it returns markers added here to their first
        // look.
        mPoiMarks.clear();
        for (int i = 0; i < mapList.size(); i++) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(Double.valueOf(mapList.get(i).getLatitude()), Double.valueOf(mapList.get(i).getLongitude())))
                    .title(mapList.get(i).getName());
            Bitmap bitmap = null;
            if (mapList.get(i).getType().equals("1")) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_type_1);
            } else if (mapList.get(i).getType().equals("2")) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_type_ktv);
            } else if (mapList.get(i).getType().equals("3")) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_type_3);
            } else if (mapList.get(i).getType().equals("4")) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_type_4);
            } else if (mapList.get(i).getType().equals("5")) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_type_5);
            } else if (mapList.get(i).getType().equals("6")) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_type_6);
            } else if (mapList.get(i).getType().equals("7")) {
                bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_type_7);
            }

            markerOption.icon(BitmapDescriptorFactory.fromBitmap(bitmap));

            Marker marker = amap.addMarker(markerOption);

            marker.setObject(mapList.get(i));
            mPoiMarks.add(marker);

        }
    }


    /**
     * add line marker
     */
    public void addLineToMap() {
        // Clears the list in the same way as addToMap, so earlier markers must already have been
        // removed.
        mPoiMarks.clear();
        for (int i = 0; i < mapList.size(); i++) {
            MarkerOptions markerOption = new MarkerOptions();
            // The icon is the numbered view from getMyView at small scale, and the number is the
            // item's index in mapList.
            markerOption.position(new LatLng(Double.valueOf(mapList.get(i).getLatitude()), Double.valueOf(mapList.get(i).getLongitude())))
                    .title(mapList.get(i).getName())
                    .icon(getBitmapDescriptor(i, 1));
            Marker marker = amap.addMarker(markerOption);

            marker.setObject(mapList.get(i));
            mPoiMarks.add(marker);
        }
    }


    /**
     * add business marker
     */
    public void addBusinessToMap() {
        mPoiMarks.clear();
        // Reads poiItems, so with the first constructor this adds nothing. Each marker also
        // carries the item's snippet and holds the PoiItem itself as its object.
        for (int i = 0; i < poiItems.size(); i++) {
            MarkerOptions markerOption = new MarkerOptions();
            markerOption.position(new LatLng(poiItems.get(i).getLatLonPoint().
                    getLatitude(), poiItems.get(i).getLatLonPoint().getLongitude()))
                    .title(poiItems.get(i).getTitle())
                    .snippet(poiItems.get(i).getSnippet())
                    .icon(getBitmapDescriptorB(i, 1));

            Marker marker = amap.addMarker(markerOption);
            marker.setObject(poiItems.get(i));
            mPoiMarks.add(marker);
        }
    }

    /**
     * Returns null for an index past the end of mapList; otherwise it renders the getMyView layout
     * into a marker icon. addLineToMap, resetLineImg and doClickedLineMark all use it, so all
     * three draw the same label for a given index.
     */
    protected BitmapDescriptor getBitmapDescriptor(int id, int type) {
        if (id < mapList.size()) {
            return BitmapDescriptorFactory.fromView(getMyView(id, type));
        }
        return null;
    }

    /**
     * Works like getBitmapDescriptor but checks the index against poiItems, so business markers
     * use the same numbered layout as line markers.
     */
    protected BitmapDescriptor getBitmapDescriptorB(int id, int type) {
        if (id < poiItems.size()) {
            return BitmapDescriptorFactory.fromView(getMyView(id, type));
        }
        return null;
    }


    /**
     * get custom marker
     *
     * @param type scale of marker
     */
    protected View getMyView(int id, int type) {
        // Inflates a fresh view with no parent on each call, so every marker renders its own view.
        View markerView = LayoutInflater.from(context).inflate(R.layout.map_line_marker, null);
        ImageView markerImg = (ImageView) markerView.findViewById(R.id.marker_img_bg);
        TextView num = (TextView) markerView.findViewById(R.id.marker_tv_car);
        // Shows the raw index, so the first item is labelled 0.
        num.setText(String.valueOf(id));
        // Scale 2 gives the enlarged, selected look; any other value gives the small look.
        if (type == 2) {
            num.setTextSize(22);
        } else {
            num.setTextSize(16);
        }
        // Backgrounds cycle through four images by index. For example, index 5 gives 5 % 4 = 1 and
        // uses the second image, small or big by scale. A negative index matches none of the
        // branches and sets no image.
        if (id % 4 == 0) {
            if (type == 2) {
                markerImg.setImageResource(R.drawable.bein_map_loc_big_1);
            } else {
                markerImg.setImageResource(R.drawable.bein_map_loc_small_1);
            }

        } else if (id % 4 == 1) {
            if (type == 2) {
                markerImg.setImageResource(R.drawable.bein_map_loc_big_2);
            } else {
                markerImg.setImageResource(R.drawable.bein_map_loc_small_2);
            }
        } else if (id % 4 == 2) {
            if (type == 2) {
                markerImg.setImageResource(R.drawable.bein_map_loc_big_3);
            } else {
                markerImg.setImageResource(R.drawable.bein_map_loc_small_3);
            }
        } else if (id % 4 == 3) {
            if (type == 2) {
                markerImg.setImageResource(R.drawable.bein_map_loc_big_4);
            } else {
                markerImg.setImageResource(R.drawable.bein_map_loc_small_4);
            }
        }
        return markerView;
    }


    /**
     * remove all mark
     */
    public void removeFromMap() {
        // Catches and prints any exception or error from the map. The list is cleared only after
        // every marker has been removed, so a failure part-way keeps every marker recorded.
        try {
            if (mPoiMarks != null && mPoiMarks.size() > 0) {
                for (int i = 0; i < mPoiMarks.size(); i++) {
                    mPoiMarks.get(i).remove();
                }
                mPoiMarks.clear();
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * reset image for Line mark
     */
    public void resetLineImg() {
        // Redraws each line marker at small scale from its own index, which undoes
        // doClickedLineMark; markers holding a PoiItem are skipped.
        for (int i = 0; i < mPoiMarks.size(); i++) {
            Object obj = mPoiMarks.get(i).getObject();
            if (obj instanceof AMapListResponse.DataBean) {
                AMapListResponse.DataBean currentC = (AMapListResponse.DataBean) obj;
                mPoiMarks.get(i).setIcon(getBitmapDescriptor(i, 1));
            }
        }
    }

    /**
     * reset image for mark
     */
    public void resetImg() {
        // Restores the normal type icon that addBigToMap set on every marker holding a bean.
        // Calling it before doClickedMark leaves only the newly tapped marker enlarged.
        for (int i = 0; i < mPoiMarks.size(); i++) {
            Object obj = mPoiMarks.get(i).getObject();
            if (obj instanceof AMapListResponse.DataBean) {
                AMapListResponse.DataBean currentC = (AMapListResponse.DataBean) obj;
                Bitmap bitmap = null;
                if (currentC.getType().equals("1")) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_type_1);
                } else if (currentC.getType().equals("2")) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_type_ktv);
                } else if (currentC.getType().equals("3")) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_type_3);
                } else if (currentC.getType().equals("4")) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_type_4);
                } else if (currentC.getType().equals("5")) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_type_5);
                } else if (currentC.getType().equals("6")) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_type_6);
                } else if (currentC.getType().equals("7")) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_type_7);
                }
                mPoiMarks.get(i).setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            }
        }
    }

    /**
     * Finds the recorded marker at exactly the tapped marker's coordinates and gives the tapped
     * marker the enlarged numbered icon for that index. If several recorded markers share those
     * coordinates, the last one's number wins; with no match, the marker is left unchanged.
     */
    public void doClickedLineMark(Marker currentMarker) {
        double latitude = currentMarker.getPosition().latitude;
        double longitude = currentMarker.getPosition().longitude;
        for (int i = 0; i < mPoiMarks.size(); i++) {
            double markLatitude = mPoiMarks.get(i).getPosition().latitude;
            double markLongitude = mPoiMarks.get(i).getPosition().longitude;
            if (markLatitude == latitude && markLongitude == longitude) {
                currentMarker.setIcon(getBitmapDescriptor(i, 2));
            }
        }
    }

    /**
     * Enlarges the tapped marker with the big icon for its type, matched by exact coordinates
     * against mPoiMarks. The tapped marker must hold a bean, because its object is cast without a
     * check.
     */
    public void doClickedMark(Marker currentMarker) {

        double latitude = currentMarker.getPosition().latitude;
        double longitude = currentMarker.getPosition().longitude;
        for (int i = 0; i < mPoiMarks.size(); i++) {
            double markLatitude = mPoiMarks.get(i).getPosition().latitude;
            double markLongitude = mPoiMarks.get(i).getPosition().longitude;
            if (markLatitude == latitude && markLongitude == longitude) {
                Bitmap bitmap = null;
                // The type comes from the tapped marker, not the matched one, so every match gives
                // the same icon.
                AMapListResponse.DataBean markerB = (AMapListResponse.DataBean) currentMarker.getObject();
                if (markerB.getType().equals("1")) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_type_big_1);
                } else if (markerB.getType().equals("2")) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_type_big_ktv);
                } else if (markerB.getType().equals("3")) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_type_big_3);
                } else if (markerB.getType().equals("4")) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_type_big_4);
                } else if (markerB.getType().equals("5")) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_type_big_5);
                } else if (markerB.getType().equals("6")) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_type_big_6);
                } else if (markerB.getType().equals("7")) {
                    bitmap = BitmapFactory.decodeResource(context.getResources(), R.drawable.bein_map_type_big_7);
                }
                currentMarker.setIcon(BitmapDescriptorFactory.fromBitmap(bitmap));
            }
        }
    }
}
