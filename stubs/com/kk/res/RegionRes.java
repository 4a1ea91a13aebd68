// Stand-in for the com.kk 2D engine: reads atlases from assets and hands out their regions. An
// atlas is XML: <atlas><region name="..." file="gfx/....png" columns="1" rows="1"/>...</atlas>.
package com.kk.res;

import android.content.res.AssetManager;
import android.util.Xml;

import com.kk.opengl.texture.region.ITiledTextureRegion;
import com.kk.opengl.texture.region.TiledTextureRegion;
import com.kk.ui.activity.GameActivity;

import org.xmlpull.v1.XmlPullParser;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class RegionRes {
	private static final Map<String, ITiledTextureRegion> REGIONS = new ConcurrentHashMap<String, ITiledTextureRegion>();

	public static void loadTexturesFromAssets(String pXmlPath) {
		AssetManager assets = GameActivity.getAppContext().getAssets();
		try (InputStream in = assets.open(pXmlPath)) {
			XmlPullParser parser = Xml.newPullParser();
			parser.setInput(in, "UTF-8");
			for (int event = parser.getEventType(); event != XmlPullParser.END_DOCUMENT; event = parser.next()) {
				if (event == XmlPullParser.START_TAG && "region".equals(parser.getName())) {
					String file = parser.getAttributeValue(null, "file");
					int[] size = readPngSize(assets, file);
					REGIONS.put(parser.getAttributeValue(null, "name"), new TiledTextureRegion(assets, file,
							size[0], size[1], Integer.parseInt(parser.getAttributeValue(null, "columns")),
							Integer.parseInt(parser.getAttributeValue(null, "rows"))));
				}
			}
		} catch (Exception e) {
			throw new IllegalStateException("cannot read atlas " + pXmlPath, e);
		}
	}

	/** Width and height from the PNG's header. */
	private static int[] readPngSize(AssetManager pAssets, String pFile) throws IOException {
		try (DataInputStream in = new DataInputStream(pAssets.open(pFile))) {
			in.skipBytes(16);
			return new int[] { in.readInt(), in.readInt() };
		}
	}

	public static ITiledTextureRegion getRegion(String pName) {
		ITiledTextureRegion region = REGIONS.get(pName);
		if (region == null) {
			throw new IllegalArgumentException("no texture region named " + pName);
		}
		return region;
	}
}
