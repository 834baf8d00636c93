// Stand-in for the GDT ad SDK (com.qq.e), which is not served.
package com.qq.e.comm.pi;

public interface AdData {
    int getECPM();
    String getECPMLevel();
}
