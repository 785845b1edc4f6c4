// Stand-in for the B4A runtime's ServiceHelper: the service module's link to its android Service.
package anywheresoftware.b4a.objects;

import android.app.Service;

public class ServiceHelper {
	private final Service service;

	public ServiceHelper(Service service) {
		this.service = service;
	}
	/** Process-wide setup; the stand-in needs none. */
	public static void init() {
	}
}
