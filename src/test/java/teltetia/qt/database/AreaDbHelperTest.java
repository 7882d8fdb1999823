package teltetia.qt.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AreaDbHelperTest {

	private static final String CITYS = "[{\"areaId\":\"10\",\"fatherLevelId\":\"0\",\"areaName\":\"Ten\"},"
			+ "{\"areaId\":\"9\",\"fatherLevelId\":\"0\",\"areaName\":\"Nine\"},"
			+ "{\"areaId\":\"24\",\"fatherLevelId\":\"0\",\"areaName\":\"Home\"}]";
	private static final String AREAS = "[{\"areaId\":\"2402\",\"fatherLevelId\":\"24\",\"areaName\":\"B\",\"list\":[]},"
			+ "{\"areaId\":\"2401\",\"fatherLevelId\":\"24\",\"areaName\":\"A\",\"list\":["
			+ "{\"areaId\":\"240111\",\"fatherLevelId\":\"2401\",\"areaName\":\"A2\"},"
			+ "{\"areaId\":\"240102\",\"fatherLevelId\":\"2401\",\"areaName\":\"A1\"}]},"
			+ "{\"areaId\":\"1001\",\"fatherLevelId\":\"10\",\"areaName\":\"T\",\"list\":[]}]";

	private QiantuDbHelper store;
	private AreaDbHelper pickers;

	@Before
	public void importRegions() {
		store = AreaDataSource.getHelper(RuntimeEnvironment.getApplication());
		assertTrue(store.insertCitys(CITYS));
		assertTrue(store.insertAreas(AREAS));
		pickers = AreaDataSource.getInstance(RuntimeEnvironment.getApplication());
	}

	@Test
	public void pickersReadProvincesCitiesAndCountiesInIdOrder() {
		List<String[]> provinces = pickers.getCitys();
		assertEquals(3, pickers.getCitys().size());
		assertEquals("9,0,Nine", join(provinces.get(0)));
		assertEquals("10,0,Ten", join(provinces.get(1)));
		assertEquals("24,0,Home", join(provinces.get(2)));

		List<String[]> cities = pickers.getAreas("24");
		assertEquals(2, cities.size());
		assertEquals("2401,24,A", join(cities.get(0)));
		assertEquals("2402,24,B", join(cities.get(1)));

		List<String[]> counties = pickers.getTowns("2401");
		assertEquals(2, counties.size());
		assertEquals("240102,2401,A1", join(counties.get(0)));
		assertEquals("240111,2401,A2", join(counties.get(1)));
		assertEquals(0, pickers.getTowns("2402").size());
	}

	@Test
	public void importingAgainReplacesAreasAndCounties() {
		assertTrue(store.insertAreas(AREAS));
		assertEquals(2, pickers.getAreas("24").size());
		assertEquals(2, pickers.getTowns("2401").size());
	}

	@Test
	public void areaWithoutCountyListRollsBackTheWholeImport() {
		assertFalse(store.insertAreas("[{\"areaId\":\"3001\",\"fatherLevelId\":\"30\",\"areaName\":\"X\"}]"));
		assertEquals(0, pickers.getAreas("30").size());
		assertEquals(2, pickers.getAreas("24").size());
		assertEquals(2, pickers.getTowns("2401").size());
	}

	private static String join(String[] row) {
		return row[0] + "," + row[1] + "," + row[2];
	}
}
