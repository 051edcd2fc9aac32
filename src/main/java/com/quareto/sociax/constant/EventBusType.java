/*
 * Distinct integer tags, 0x001 and 0x002, that tell event kinds apart.
 */
package com.quareto.sociax.constant;

public class EventBusType {


	public final static int DELETE_IMAGE = 0x001;
	public final static int UPDATE_LOCAL_USER=0x002;


}
