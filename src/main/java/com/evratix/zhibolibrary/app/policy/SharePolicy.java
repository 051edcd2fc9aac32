package com.evratix.zhibolibrary.app.policy;

/**
 * How the live screens share a stream; the share sheets are not part of the live library's
 * screens in the build, so nothing is shared through it yet.
 */
public class SharePolicy {
}
