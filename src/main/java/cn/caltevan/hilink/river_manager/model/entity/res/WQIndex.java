/*
 * Holds twenty-seven named double readings, each starting at 0.0. The class declares no methods,
 * so these private fields can only be reached from inside the class or through reflection.
 */
package cn.caltevan.hilink.river_manager.model.entity.res;

public class WQIndex {
    private double TIC;
    private double TCN;
    private double TP;
    private double YP;
    private double EP;
    private double NH3;
    private double NO2;
    private double NO3;
    private double PO4;
    private double KN;
    private double TN;
    private double I;
    private double S2;
    private double F;
    private double CL;
    private double CN;
    private double B;
    private double SI;
    private double SO4;
    private double DTP;
    private double DOX;
    private double CODCR;
    private double BOD5;
    private double CODMN;
    private double ACHL;
    private double FCHL;
    private double TCHL;


}
