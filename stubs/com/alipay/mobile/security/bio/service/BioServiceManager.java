// Stand-in for Alipay's BioServiceManager: nothing is held, so there is nothing to destroy.
package com.alipay.mobile.security.bio.service;

public class BioServiceManager {

    public static void destroyInstance() {
    }
}
