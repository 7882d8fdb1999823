/*
 * Splits "longitude/latitude" text at the slash; empty input or input without a slash yields two
 * empty strings, and str must not be null.
 */
package teltetia.qt.gps;

public final class CoordinateParser {

	public static String[] parse(String str) {
		String[] result={"",""};
		if(!str.equals("")&&str.contains("/"))
		{
			result=str.split("/");
			if(result.length>1)
			{
				  
			}
	     }

		return result;
	}

}
