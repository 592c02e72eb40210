/*
 * Each nested block is created by the no-argument constructor and filled field by field by the
 * copy constructor, so two copies never share a TCP or account block.
 */
package com.pellatec.device.geoparse;

/**
 * Caster address (TCPPar), account (AccountPar) and mount point used by the receiver's modem.
 */
public class NtripParameter {
    public TCPParameter                    TCPPar;
    public AccountParameter                AccountPar;
    public String                          StrMountPoint;

    public static class TCPParameter {
        public String                      StrIP = "";
        public int                         Port;
    }

    public static class AccountParameter {
        public String                      StrUser = "";
        public String                      StrPassword = "";
    }

    public NtripParameter() {
        TCPPar        = new TCPParameter();
        AccountPar    = new AccountParameter();
        StrMountPoint = "";
    }

    public NtripParameter(NtripParameter parameter) {
        // Runs the default constructor first so that TCPPar and AccountPar exist; without this
        // call the assignments below would dereference null.
        this();
        this.TCPPar.StrIP              = parameter.TCPPar.StrIP;
        this.TCPPar.Port               = parameter.TCPPar.Port;
        this.AccountPar.StrUser        = parameter.AccountPar.StrUser;
        this.AccountPar.StrPassword    = parameter.AccountPar.StrPassword;
        this.StrMountPoint             = parameter.StrMountPoint;
    }
}
