/*
 * All state lives in the single shared Companion instance, which any thread may read. setAgreed
 * writes agreed and then basicMode as two separate volatile stores, not as one atomic pair.
 */
package com.telmeno.core.privacyAgreement;

/**
 * 隐私协议的同意状态：已同意，或只同意基础模式
 */
public class PrivacyAgreementState {
    public static final Companion Companion = new Companion();

    public static class Companion {
        private volatile boolean agreed;
        private volatile boolean basicMode;

        public boolean isAgreed() {
            return agreed;
        }

        public boolean isBasicMode() {
            return basicMode;
        }

        public void setAgreed(boolean agreed, boolean basicMode) {
            this.agreed = agreed;
            this.basicMode = basicMode;
        }
    }
}
