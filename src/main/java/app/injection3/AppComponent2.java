/*
 * Builds a graph of factories and providers from the providers exposed by one J_2 instance, in
 * dependency order, and collects 55 of them into maps keyed by fragment class. The constructor
 * stores the J_2 and creates each object only after all of its arguments exist. It calls
 * initialize2 partway through and then initialize3 and initialize4, so every field is set before
 * it returns. fragmentFactory and homeFragmentProvider start as empty Vb.c_2 holders and are
 * filled in initialize4, because the values they receive depend on a map that contains them.
 * a(Object) casts its argument to Zg.BaseApp and sets its p field, then sets its q field to an
 * lf.c_2 built over a freshly made copy of the same 55-entry map.
 */
package app.injection3;

import app.partner.C3_2;
import app.partner.ServiceLevelRepositoryImpl;
import app.partner.L1_2;
import app.partner.N1_2;
import app.partner.UserRepositoryImpl;
import app.partner.WarningPopupRepository;
import app.partner.PoiSyncRepository;
import app.partner.PartnerRepository;
import app.partner.y2_2;

import fr.quarevan.app.ui.module.address.recent.RecentAddressesFragment;
import fr.quarevan.app.ui.module.auth.abo.login.LoginFragment;
import fr.quarevan.app.ui.module.booking.bookings.BookingsFragment;
import fr.quarevan.app.ui.module.booking.detail.BookingDetailFragment;
import fr.quarevan.app.ui.module.booking.edit.BookingEditionFragment;
import fr.quarevan.app.ui.module.booking.rating.RateBookingFragment;
import fr.quarevan.app.ui.module.common.country.PickCountryFragment;
import fr.quarevan.app.ui.module.g7connect.G7ConnectFragment;
import fr.quarevan.app.ui.module.home.HomeFragment;
import fr.quarevan.app.ui.module.home.map.HomeMapFragment;
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.DalroRaFragment;
import fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.DalriTroFragment;
import fr.quarevan.app.ui.module.home.overlays.preorder.DradaDexFragment;
import fr.quarevan.app.ui.module.home.overlays.recap.DalriTroOverlayFragment;
import fr.quarevan.app.ui.module.kiosk.KioskFragment;
import fr.quarevan.app.ui.module.launch.interstitial.InterstitialFragment;
import fr.quarevan.app.ui.module.launch.splash.SplashFragment;
import fr.quarevan.app.ui.module.lookonmap.LookOnMapFragment;
import fr.quarevan.app.ui.module.loyalty.home.LoyaltyHomeProFragment;
import fr.quarevan.app.ui.module.loyalty.promocodes.LoyaltyPromoCodesFragment;
import fr.quarevan.app.ui.module.loyalty.servicesinfo.LoyaltyServicesInfoFragment;
import fr.quarevan.app.ui.module.loyalty.statuses.LoyaltyStatusesFragment;
import fr.quarevan.app.ui.module.loyalty.welcome.LoyaltyWelcomeFragment;
import fr.quarevan.app.ui.module.music.CityPlaylistsFragment;
import fr.quarevan.app.ui.module.ordertracking.OrderTrackingFragment;
import fr.quarevan.app.ui.module.personaldata.PersonalDataFragment;
import fr.quarevan.app.ui.module.profile.AboProfileFragment;
import fr.quarevan.app.ui.module.support.SupportFragment;
import fr.quarevan.app.ui.module.support.tutorial.SupportTutorialFragment;
import fr.quarevan.app.ui.module.terms.credits.CreditsFragment;
import fr.quarevan.app.ui.module.terms.licenses.LicensesFragment;
import fr.quarevan.app.ui.module.terms.termsofuse.TermsOfUseFragment;
import fr.quarevan.app.ui.module.user.add.AddAccountFragment;
import fr.quarevan.app.ui.module.user.addresses.detail.AlriVioFragment;
import fr.quarevan.app.ui.module.user.addresses.list.FavoriteAddressesFragment;
import fr.quarevan.app.ui.module.user.list.AccountListFragment;
import fr.quarevan.app.ui.module.user.profile.EditAccountLabelFragment;
import fr.quarevan.app.ui.module.walkingguide.WalkingGuideFragment;

/**
 * Wires the fragment providers and hands them to the injected activity.
 */
public final class AppComponent2 implements Tb.b_2 {
    /**
     * Fields from loginPresenter through supportFragmentProvider are not final because
     * initialize2, initialize3 or initialize4 assigns them, not the constructor body. Each is
     * assigned once, and all are set by the time the constructor returns, so neither a() nor the
     * map in initialize4 reads one of them unset.
     */
    public rg.j_2 loginPresenter;
    public pj.k_2 accountListPresenter;
    public hj.k_2 addAccountPresenter;
    public fr.quarevan.app.ui.module.user.profile.b_2 editAccountLabelPresenter;
    public hi.j_2 loyaltyHomePresenter;
    /**
     * Assigned as the last step of initialize3 and read by initialize4 for the promo-codes
     * factory. initialize3 therefore has to run before initialize4, or li.p_2 would receive null.
     */
    public Id.s_2 binding135;
    public fr.quarevan.app.ui.module.loyalty.promocodes.b_2 loyaltyPromoCodesProvider;
    public ni.g_2 loyaltyServicesInfoPresenter;
    public pi.d_2 loyaltyStatusesPresenter;
    public Ij.b_2 loyaltyWelcomePresenter;
    public app.g7connect.M_2 g7ConnectPresenter;
    public fr.quarevan.app.ui.module.music.c_2 cityPlaylistsFragmentProvider;
    public Jf.g_2 binding129;
    /**
     * Assigned in initialize2, where the same instance also goes into binding131. The constructor
     * reads it back when it builds the personal-data factory after initialize2 returns, so moving
     * the initialize2 call below that step would pass null instead.
     */
    public wd.b_2 binding130;
    public di.z_2 binding131;
    public fr.quarevan.app.ui.module.launch.splash.d_2 splashPresenter;
    public ad.t_2 binding132;
    public Wi.u_2 binding133;
    public Wi.z_2 binding134;
    public Wi.g_2 supportFragmentProvider;
    /**
     * Every provider this component uses is read from this object. It is set first in the
     * constructor and read again by initialize2, initialize3, initialize4 and a. The numbered
     * locals accountDataSource2 through accountDataSource13 all hold this same reference.
     */
    public final J_2 accountDataSource;
    /**
     * Built with 1 and passed to both the kiosk factory and the account factory. binding111 is a
     * separate D_2 built from different arguments and 0, so the two are not interchangeable.
     */
    public final app.booking.update.D_2 campaignOwner;
    /**
     * A single Kf.b_2 over the R provider. It is created early because the kiosk factory needs it,
     * and the same instance is then passed to most presenter factories in this class, including
     * those built in initialize2, initialize3 and initialize4.
     */
    public final Kf.b_2 binding;
    public final fr.quarevan.app.ui.module.kiosk.c_2 kioskPresenter;
    /**
     * A pj.k_2 built from the Y1 provider and 1. It feeds binding3 and, in initialize4, the
     * promo-codes factory. accountListPresenter is a different pj.k_2, built from a factory and 0
     * and registered under its own map key.
     */
    public final pj.k_2 binding2;
    public final Pg.I0_2 binding3;
    /**
     * A single Vb.f_2 wrapper over a no-argument Og.n_2, passed to both fragmentProvider and
     * fragmentProvider8.
     */
    public final Vb.f_2 binding4;
    public final Pg.v_2 fragmentProvider;
    public final Wg.d_2 fragmentProvider2;
    public final Xg.e_2 fragmentProvider3;
    public final Vg.H_2 fragmentProvider4;
    public final Ug.c_2 fragmentProvider5;
    public final Tg.b_2 fragmentProvider6;
    public final Sg.e_2 fragmentProvider7;
    public final Rg.m_2 fragmentProvider8;
    /**
     * Same class as fragmentProvider6, but both its Tg.d_2 factory and the Tg.b_2 itself are built
     * with 1 instead of 0. The two are separate instances, registered under Yg.a_2 and Tg.a_2
     * respectively.
     */
    public final Tg.b_2 fragmentProvider9;
    public final Ld.f_2 binding5;
    public final app.booking.update.A_2 binding6;
    public final app.booking.update.I_2 binding7;
    public final Vb.f_2 binding8;
    public final vd.k_2 binding9;
    public final Lg.d_2 binding10;
    public final Uh.l_2 binding11;
    public final Vb.f_2 binding12;
    public final oh.p_2 fragmentProvider10;
    public final Vb.f_2 binding13;
    public final Fg.G_2 binding14;
    public final fr.quarevan.app.ui.module.common.country.b_2 pickCountryFragmentProvider;
    public final Vb.f_2 binding15;
    public final Vi.h_2 fragmentProvider11;
    public final ad.t_2 binding16;
    public final Ud.k_2 binding17;
    public final Ud.c_2 binding18;
    public final Md.b_2 binding19;
    public final Id.v_2 binding20;
    public final Vb.f_2 binding21;
    public final lh.n_2 binding22;
    public final fr.quarevan.app.ui.module.lookonmap.i_2 lookOnMapFragmentProvider;
    public final app.routing.M_2 binding23;
    public final jj.b_2 binding24;
    public final fr.quarevan.app.ui.module.user.addresses.list.a_2 favoriteAddressesFactory;
    public final app.alrivio.T_2 binding25;
    public final Id.m_2 binding26;
    public final ad.w_2 binding27;
    public final app.routing.E_2 binding28;
    public final Hg.d_2 binding29;
    public final Hg.b_2 binding30;
    public final Nd.C_2 binding31;
    public final Nd.u_2 binding32;
    public final Nd.q0_2 binding33;
    public final ad.h0_2 binding34;
    public final Ui.o_2 binding35;
    public final Vb.f_2 binding36;
    public final Ve.d_2 binding37;
    public final fr.quarevan.app.ui.module.user.addresses.detail.b_2 alriVioFragmentProvider;
    public final og.d_2 recentAddressesProvider;
    public final ge.h_2 binding38;
    public final Hi.r_2 binding39;
    public final fr.quarevan.app.ui.module.profile.c_2 aboProfileFragmentProvider;
    public final Bi.m_2 fragmentProvider12;
    public final ke.e_2 binding40;
    public final Si.k_2 fragmentProvider13;
    public final Vb.f_2 binding41;
    public final Ni.u_2 poiFragmentProvider;
    public final app.routing.Y_2 binding42;
    public final Mi.j_2 fragmentProvider14;
    public final fr.quarevan.app.ui.module.tip.c_2 tipFragmentProvider;
    public final ge.e_2 binding43;
    public final app.logout.C_2 binding44;
    public final Ld.c_2 binding45;
    public final ae.b_2 binding46;
    public final ae.e_2 binding47;
    public final oj.h_2 binding48;
    public final cd.n_2 binding49;
    public final cd.f_2 binding50;
    public final cd.t_2 binding51;
    public final hh.c_2 binding52;
    public final Vb.f_2 binding53;
    public final Gd.c_2 binding54;
    public final Vb.f_2 binding55;
    public final rh.h_2 binding56;
    /**
     * The field is final, so the Vb.c_2 object itself never changes; only the value that
     * initialize4 stores into it through Vb.c_2.a does.
     */
    public final Vb.c_2 homeFragmentProvider;
    public final be.l_2 binding57;
    public final Nd.j_2 binding58;
    public final Nd.N_2 binding59;
    public final ke.b_2 binding60;
    public final kh.d_2 binding61;
    public final Vb.f_2 binding62;
    public final Vb.f_2 binding63;
    /**
     * homeMapFragmentProvider, dradaDexProvider and the home.f_2 built in initialize4 are all
     * given this same holder instance, not a value taken from it.
     */
    public final Vb.c_2 fragmentFactory;
    public final fr.quarevan.app.ui.module.home.map.f_2 homeMapFragmentProvider;
    public final Nd.J_2 binding65;
    public final Th.v_2 binding66;
    public final Vb.f_2 binding67;
    public final Vb.f_2 binding68;
    public final fr.quarevan.app.ui.module.home.overlays.preorder.c_2 dradaDexProvider;
    public final Re.Q_2 binding69;
    public final ne.e_2 binding70;
    public final Yd.g_2 binding71;
    public final Nd.a0_2 binding72;
    public final Nd.U_2 binding73;
    public final fr.quarevan.app.ui.module.home.overlays.recap.b_2 dalriTroOverlayProvider;
    public final ce.l_2 binding74;
    public final ce.c_2 binding75;
    public final Nd.q_2 binding76;
    public final Nd.g_2 binding77;
    public final id.e_2 binding78;
    public final id.j_2 binding79;
    public final Nd.X_2 binding80;
    public final app.logout.U_2 binding81;
    public final Lg.b_2 binding82;
    public final Lg.d_2 binding83;
    public final Fh.Y_2 binding84;
    public final cc.d_2 binding85;
    public final Ii.b_2 binding86;
    public final he.i_2 binding87;
    public final Nd.Q_2 binding88;
    public final he.f_2 binding89;
    public final he.o_2 binding90;
    public final ge.k_2 binding91;
    public final Od.g_2 binding92;
    public final Id.m_2 binding93;
    public final fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.f_2 dalriTroProvider;
    public final app.booking.update.L_2 binding94;
    public final xd.k_2 binding95;
    public final le.b_2 binding96;
    public final me.c_2 binding97;
    public final me.f_2 binding98;
    public final ug.n_2 binding99;
    public final ug.f_2 binding100;
    public final ug.b_2 binding101;
    public final mc.d_2 binding102;
    public final Yb.b_2 binding103;
    public final ug.j_2 binding104;
    public final Vb.f_2 binding105;
    public final ui.z_2 binding106;
    public final Re.v0_2 binding107;
    public final ordertracking.ui.W_2 binding108;
    public final Vb.f_2 binding109;
    public final xi.d_2 binding110;
    public final fr.quarevan.app.ui.module.ordertracking.h_2 orderTrackingProvider;
    public final app.booking.update.D_2 binding111;
    public final fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.e_2 dalroRaProvider;
    public final fr.quarevan.app.ui.module.booking.detail.d_2 bookingDetailFragmentProvider;
    public final cd.w_2 binding112;
    public final Vb.f_2 binding113;
    public final fr.quarevan.app.ui.module.booking.bookings.b_2 binding114;
    public final fr.quarevan.app.ui.module.booking.bookings.m_2 binding115;
    public final tg.y_2 bookingsFragmentProvider;
    public final Vb.f_2 binding116;
    public final fr.quarevan.app.ui.module.booking.edit.c_2 bookingEditionFragmentProvider;
    public final ce.f_2 binding117;
    public final dj.k_2 binding118;
    public final dj.b_2 termsProvider;
    public final kc.c_2 binding119;
    public final Ag.A_2 binding120;
    public final Ag.y_2 rateBookingFragmentProvider;
    public final ce.i_2 binding121;
    public final vd.h_2 binding122;
    public final vd.n_2 binding123;
    public final ch.a0_2 binding124;
    public final vd.q_2 binding125;
    public final be.j_2 binding126;
    public final fh.g_2 binding127;
    public final app.g7connect.P_2 binding128;
    /**
     * These seven providers are assigned in the constructor body after initialize2 returns. They
     * are not final, but each is assigned once.
     */
    public fr.quarevan.app.ui.module.support.tutorial.c_2 supportTutorialFragmentProvider;
    public Fi.t_2 personalDataFragmentProvider;
    public bj.c_2 creditsFragmentProvider;
    public cj.c_2 licensesFragmentProvider;
    public Ce.q_2 fragmentProvider15;
    public fr.quarevan.app.ui.module.walkingguide.c_2 walkingGuideFragmentProvider;
    public fr.quarevan.app.ui.module.launch.interstitial.c_2 interstitialFragmentProvider;

    /**
     * The steps run top to bottom, and each statement must stay below every statement that creates
     * one of its arguments. initialize2 is called after binding121 to binding128 exist, because it
     * reads them, and before the personal-data factory, which reads binding130 set there.
     * initialize3 sets binding135 for initialize4. initialize4 comes last because its map reads
     * every provider field.
     */
    public AppComponent2(J_2 accountDataSource) {
        // Assigned before anything else because every later step, including the three initialize
        // methods called at the end, reads its providers through this field.
        this.accountDataSource = accountDataSource;
        Vb.i_2 contextProvider = accountDataSource.I;
        Vb.i_2<ed.o_2> contextProvider2 = accountDataSource.X1;
        app.booking.update.G_2 factory = new app.booking.update.G_2(contextProvider, contextProvider2, 1);
        Vb.i_2<UserRepositoryImpl> contextProvider3 = accountDataSource.R0;
        cd.n_2 factory2 = new cd.n_2(contextProvider, contextProvider3, contextProvider2, 1);
        yd.c_2 factory3 = new yd.c_2(contextProvider, contextProvider2);
        campaignOwner = new app.booking.update.D_2(contextProvider, contextProvider3, contextProvider2, 1);
        yd.r_2 acceptPrivacyPolicyUseCase = new yd.r_2(contextProvider, contextProvider2);
        Vb.f_2 contextHolder = accountDataSource.R;
        Yh.t_2 factory4 = new Yh.t_2(contextHolder);
        binding = new Kf.b_2(contextHolder);
        yd.o_2 resetPrivacyPolicyIdUseCase = new yd.o_2(contextProvider, contextProvider2);
        yd.f_2 initializeConsentSdkUseCase = new yd.f_2(contextProvider, contextProvider2);
        Vb.i_2<oc.a_2> provider = accountDataSource.W1;
        Vb.i_2<gc.a_2> provider2 = accountDataSource.f1;
        // Arguments are matched by position, and several share the Vb.i_2 type, so keep their
        // order as written. The factory is wrapped by kiosk.q_2 and Vb.f_2.a, and kioskPresenter
        // holds the result as the KioskFragment entry.
        fr.quarevan.app.ui.module.kiosk.p_2 factory5 = new fr.quarevan.app.ui.module.kiosk.p_2(contextProvider, factory,
                factory2, factory3, campaignOwner, acceptPrivacyPolicyUseCase, factory4, binding, provider, provider2,
                resetPrivacyPolicyIdUseCase, initializeConsentSdkUseCase);
        Vb.f_2 scopedFactory = Vb.f_2.a(new fr.quarevan.app.ui.module.kiosk.q_2(factory5));
        kioskPresenter = new fr.quarevan.app.ui.module.kiosk.c_2(scopedFactory);
        // binding2 is built here, not next to accountListPresenter, because binding3 below needs
        // it.
        m1_2 provider3 = accountDataSource.Y1;
        binding2 = new pj.k_2(provider3, 1);
        Vb.i_2<fc.c_2> provider4 = accountDataSource.I;
        app.partner.E_2 provider5 = accountDataSource.Z1;
        nd.c_2 factory6 = new nd.c_2(provider4, provider5);
        Vb.f_2 provider6 = accountDataSource.R;
        Qg.b_2 factory7 = new Qg.b_2(provider6);
        app.partner.c0_2 provider7 = accountDataSource.b2;
        rd.b_2 factory8 = new rd.b_2(provider4, provider7);
        Vi.E_2 factory9 = new Vi.E_2(1, provider7, provider4);
        kf.b_2 provider8 = accountDataSource.J;
        app.di3.I_2 provider9 = accountDataSource.S;
        Vb.i_2<Ne.m_2> provider10 = accountDataSource.y0;
        Pg.t0_2 factory10 = new Pg.t0_2(provider6, provider8, provider9, provider10);
        Vb.f_2 provider11 = accountDataSource.K;
        Vb.i_2<Ne.h_2> provider12 = accountDataSource.T;
        Hd.c_2 provider13 = accountDataSource.a2;
        Vb.i_2<Qj.a_2> provider14 = accountDataSource.H0;
        Vb.i_2<C3_2> provider15 = accountDataSource.c2;
        // binding3 takes thirteen inputs, five of them the factories just built from I, Z1, R, b2,
        // J, S and y0, which is why those factories come first. It then joins binding4 in
        // fragmentProvider, the Pg.u_2 entry.
        binding3 = new Pg.I0_2(provider11, provider12, binding2, provider10, provider4, factory6, provider13, provider14,
                factory7, factory8, factory9, factory10, provider15);
        binding4 = Vb.f_2.a(new Og.n_2());
        fragmentProvider = new Pg.v_2(binding3, binding4);
        Vb.i_2 provider16 = accountDataSource.I;
        // fragmentProvider2 through fragmentProvider9 each wrap one factory built only from I, and
        // fragmentProvider8 also takes binding4. None of them depends on another object in this
        // block, so reordering within the block does not affect the others.
        Wg.f_2 factory11 = new Wg.f_2(provider16);
        fragmentProvider2 = new Wg.d_2(factory11);
        Xg.g_2 factory12 = new Xg.g_2(provider16);
        fragmentProvider3 = new Xg.e_2(factory12);
        J_2 accountDataSource2 = this.accountDataSource;
        Vb.i_2 provider17 = accountDataSource2.I;
        Vg.J_2 factory13 = new Vg.J_2(provider17);
        fragmentProvider4 = new Vg.H_2(factory13);
        Lg.b_2 factory14 = new Lg.b_2(provider17, 1);
        fragmentProvider5 = new Ug.c_2(factory14);
        // Tg.d_2 and Tg.b_2 are each built twice in a row: with 0 for fragmentProvider6 and with 1
        // for fragmentProvider9.
        Tg.d_2 factory15 = new Tg.d_2(provider17, 0);
        fragmentProvider6 = new Tg.b_2(factory15, 0);
        Hi.o_2 factory16 = new Hi.o_2(provider17, 1);
        fragmentProvider7 = new Sg.e_2(factory16);
        Rg.M_2 factory17 = new Rg.M_2(provider17);
        fragmentProvider8 = new Rg.m_2(factory17, binding4);
        Tg.d_2 factory18 = new Tg.d_2(provider17, 1);
        fragmentProvider9 = new Tg.b_2(factory18, 1);
        Vb.i_2 provider18 = accountDataSource2.R0;
        binding5 = new Ld.f_2(provider17, provider18, 1);
        Vb.i_2<ed.r_2> provider19 = accountDataSource2.d2;
        Ld.c_2 factory19 = new Ld.c_2(provider17, provider18, provider19, 0);
        Vb.i_2<ed.o_2> provider20 = accountDataSource2.X1;
        // binding6 is an A_2 over I, R0 and X1 with 1. factory66 later builds an A_2 over I, o2
        // and R0 with 0, a different argument set. binding6 goes to the account factory here and
        // later to binding108.
        binding6 = new app.booking.update.A_2(provider17, provider18, provider20, 1);
        yd.A_2 factory20 = new yd.A_2(provider17, provider18, provider20);
        Vb.i_2<app.service.H_2> provider21 = accountDataSource2.e2;
        Qd.f_2 factory21 = new Qd.f_2(provider17, provider21);
        Vb.i_2<ed.b_2> provider22 = accountDataSource2.o2;
        binding7 = new app.booking.update.I_2(provider17, provider22);
        kf.b_2 provider23 = accountDataSource2.J;
        Hd.c_2 provider24 = accountDataSource2.a2;
        kc.c_2 provider25 = accountDataSource2.g2;
        Vb.i_2<oc.a_2> provider26 = accountDataSource2.W1;
        Vb.f_2 provider27 = accountDataSource2.K;
        // The account factory takes thirteen inputs, including binding5, binding6, binding7 and
        // campaignOwner from above. Wrapped by account2.J_2 and Vb.f_2.a, it becomes binding8,
        // whose only use is fragmentProvider10.
        app.account2.I_2 factory22 = new app.account2.I_2(binding5, provider17, provider23, factory19, binding6, campaignOwner, factory20,
                provider24, factory21, provider25, binding7, provider26, provider27);
        binding8 = Vb.f_2.a(new app.account2.J_2(factory22));
        Vb.i_2 provider28 = accountDataSource2.I;
        Vb.i_2<ed.j_2> provider29 = accountDataSource2.p2;
        vd.e_2 factory23 = new vd.e_2(provider28, provider29);
        Vb.i_2 provider30 = accountDataSource2.R0;
        Vb.i_2 provider31 = accountDataSource2.V0;
        // binding9 and binding10 are fields, not locals, because initialize2 passes both again to
        // the g7connect factory.
        binding9 = new vd.k_2(provider28, provider30, provider31, provider29);
        Vb.f_2 provider32 = accountDataSource2.R;
        // An Lg.d_2 over R with 1. binding83 is a second Lg.d_2 over R with 0 and is kept
        // separate.
        binding10 = new Lg.d_2(provider32, 1);
        Vb.i_2<Fj.c_2> provider33 = accountDataSource2.e1;
        Ij.d_2 provider34 = accountDataSource2.P;
        Vb.i_2<oc.a_2> provider35 = accountDataSource2.W1;
        // binding11 takes binding5, binding9 and binding10, so it must follow them. It is wrapped
        // as binding12, which fragmentProvider10 and dradaDexProvider share.
        binding11 = new Uh.l_2(binding5, provider28, factory23, binding9, binding10, provider33, provider34, provider35);
        binding12 = Vb.f_2.a(new Uh.m_2(binding11));
        fragmentProvider10 = new oh.p_2(binding8, binding12);
        J_2 accountDataSource3 = this.accountDataSource;
        Vb.i_2 provider36 = accountDataSource3.I;
        Vb.i_2<ed.f_2> provider37 = accountDataSource3.K1;
        ld.b_2 factory24 = new ld.b_2(provider36, provider37);
        Vb.f_2 provider38 = accountDataSource3.K;
        Vb.f_2 provider39 = accountDataSource3.R;
        Md.b_2 factory25 = new Md.b_2(provider38, provider39, 2);
        Fg.F_2 factory26 = new Fg.F_2(provider36, factory24, factory25);
        // binding13, binding14 and a Vb.f_2 over a no-argument country.d_2 form the
        // PickCountryFragment entry. binding14, an Fg.G_2 over I, is also passed to
        // aboProfileFragmentProvider and to the g7connect provider in initialize2.
        binding13 = Vb.f_2.a(new fr.quarevan.app.ui.module.common.country.g_2(factory26));
        Vb.i_2 provider40 = accountDataSource3.I;
        binding14 = new Fg.G_2(provider40);
        Vb.f_2 scopedFactory2 = Vb.f_2.a(new fr.quarevan.app.ui.module.common.country.d_2());
        pickCountryFragmentProvider = new fr.quarevan.app.ui.module.common.country.b_2(binding13, binding14,
                scopedFactory2);
        Vb.i_2 provider41 = accountDataSource3.I;
        Nf.b_2 factory27 = new Nf.b_2(provider41);
        binding15 = Vb.f_2.a(new Nf.c_2(factory27));
        Vb.i_2 provider42 = accountDataSource3.I;
        Vb.i_2<app.service.D_2> provider43 = accountDataSource3.q2;
        Zd.c_2 factory28 = new Zd.c_2(provider42, provider43);
        // Vi.E_2 here takes 0 followed by factory28 and I, while factory9 took 1 followed by b2
        // and I. Both the leading int and the argument set differ between the two.
        Vi.E_2 factory29 = new Vi.E_2(0, factory28, provider42);
        fragmentProvider11 = new Vi.h_2(binding15, factory29);
        Vb.i_2<ed.a_2> provider44 = accountDataSource3.u2;
        // binding16 through binding20 are fields because later factories reuse them. binding16
        // goes to kh.s_2, binding17 to the POI factory and jh.t0_2, binding18 to order tracking,
        // dalrora and booking edition, binding19 to favorite and recent addresses and jh.t0_2, and
        // binding20 to jh.t0_2.
        binding16 = new ad.t_2(provider44, provider42, 0);
        Vb.i_2 provider45 = accountDataSource3.R0;
        Vb.i_2 provider46 = accountDataSource3.Q1_3;
        Vb.i_2 provider47 = accountDataSource3.N1;
        binding17 = new Ud.k_2(provider42, provider45, provider46, provider47);
        binding18 = new Ud.c_2(provider42, provider46, 0);
        binding19 = new Md.b_2(provider42, provider44, 1);
        binding20 = new Id.v_2(provider42, provider46, 1);
        ei.s_2 factory30 = new ei.s_2();
        Ij.d_2 provider48 = accountDataSource3.P;
        Vb.i_2<Fj.c_2> provider49 = accountDataSource3.e1;
        ei.w_2 factory31 = new ei.w_2(provider42, binding16, binding17, binding18, binding19, binding20, factory30,
                provider48, provider49);
        // factory31 gathers I, binding16 to binding20, a no-argument ei.s_2, P and e1. binding21
        // wraps it for the LookOnMapFragment entry only.
        binding21 = Vb.f_2.a(new fr.quarevan.app.ui.module.lookonmap.r_2(factory31));
        Vb.i_2 provider50 = accountDataSource3.I;
        // binding22, an lh.n_2 over I, is passed to both lookOnMapFragmentProvider and
        // homeMapFragmentProvider.
        binding22 = new lh.n_2(provider50);
        ei.r_2 factory32 = new ei.r_2(provider50);
        Vb.f_2 scopedFactory3 = Vb.f_2.a(new fr.quarevan.app.ui.module.lookonmap.k_2(factory32));
        J_2 accountDataSource4 = this.accountDataSource;
        Vb.i_2<Fj.c_2> provider51 = accountDataSource4.e1;
        Ij.d_2 provider52 = accountDataSource4.P;
        lookOnMapFragmentProvider = new fr.quarevan.app.ui.module.lookonmap.i_2(provider51, binding21, binding22,
                scopedFactory3, provider52);
        Vb.i_2 provider53 = accountDataSource4.I;
        Vb.i_2 provider54 = accountDataSource4.R0;
        ad.e0_2 factory33 = new ad.e0_2(provider53, provider54);
        Vb.i_2<ed.a_2> provider55 = accountDataSource4.u2;
        binding23 = new app.routing.M_2(provider53, provider55);
        Vb.f_2 provider56 = accountDataSource4.R;
        // binding24, built over R, feeds both the lj.j_2 factory for favorite addresses and
        // binding25 for the address-detail factory.
        binding24 = new jj.b_2(provider56);
        lj.j_2 factory34 = new lj.j_2(binding24);
        lj.m_2 factory35 = new lj.m_2(provider53, binding19, factory33, binding23, factory34);
        Vb.f_2 scopedFactory4 = Vb.f_2.a(new fr.quarevan.app.ui.module.user.addresses.list.h_2(factory35));
        Vb.i_2 provider57 = accountDataSource4.I;
        // The FavoriteAddressesFragment entry combines the wrapped lj.m_2 factory with I.
        favoriteAddressesFactory = new fr.quarevan.app.ui.module.user.addresses.list.a_2(scopedFactory4, provider57);
        binding25 = new app.alrivio.T_2(binding24);
        Vb.i_2<ed.a_2> provider58 = accountDataSource4.u2;
        binding26 = new Id.m_2(provider57, provider58, 2);
        binding27 = new ad.w_2(provider57, provider58);
        binding28 = new app.routing.E_2(provider57, provider58);
        // binding29 takes no arguments and binding30 takes R. Both go to the alrivio factory, to
        // binding39 and to the g7connect factory in initialize2.
        binding29 = new Hg.d_2();
        Vb.f_2 provider59 = accountDataSource4.R;
        binding30 = new Hg.b_2(provider59);
        Vb.i_2 provider60 = accountDataSource4.J1;
        Vb.i_2<ServiceLevelRepositoryImpl> provider61 = accountDataSource4.s1;
        // binding31, built over I, J1 and s1, is passed to Ui.c_2, binding35, the home map,
        // kh.s_2, preorder, recap overlay, bottom-sheet recap and dalrora factories.
        binding31 = new Nd.C_2(provider57, provider60, provider61);
        // factory36 is built over binding31, and binding35 then takes both binding31 and
        // factory36, so binding35 receives binding31 directly as well as inside factory36.
        Ui.c_2 factory36 = new Ui.c_2(binding31);
        kf.b_2 provider62 = accountDataSource4.J;
        Rd.j_2 provider63 = accountDataSource4.b1;
        Vb.i_2<UserRepositoryImpl> provider64 = accountDataSource4.R0;
        // binding32 must precede binding33, which takes it along with nine providers. binding32 is
        // also reused by the dalrora factory.
        binding32 = new Nd.u_2(provider62, provider63, provider57, provider64);
        Vb.i_2<PoiSyncRepository> provider65 = accountDataSource4.Q1_3;
        Fh.Z_2 provider66 = accountDataSource4.G1;
        Vb.i_2<app.service.K_2> provider67 = accountDataSource4.w2;
        // binding33 has ten inputs. It is reused by binding35, binding56, the home map factory,
        // kh.s_2, and the preorder, recap overlay, bottom-sheet recap and dalrora factories.
        binding33 = new Nd.q0_2(provider57, provider62, binding32, provider64, provider65, provider58, provider60,
                provider66, provider61, provider67);
        binding34 = new ad.h0_2(provider57, provider58, provider60);
        Ui.t_2 factory37 = new Ui.t_2(provider59);
        binding35 = new Ui.o_2(provider57, binding31, factory36, binding33, binding34, factory37);
        Vb.i_2<fc.c_2> provider68 = accountDataSource4.I;
        app.alrivio.X_2 factory38 = new app.alrivio.X_2(provider68, binding25, binding, binding26, binding23, binding27, binding28,
                binding29, binding30, binding35);
        binding36 = Vb.f_2.a(new fr.quarevan.app.ui.module.user.addresses.detail.u_2(factory38));
        Vb.i_2 provider69 = accountDataSource4.I;
        Vb.i_2<ed.a_2> provider70 = accountDataSource4.u2;
        ad.b0_2 factory39 = new ad.b0_2(provider69, provider70);
        J_2 accountDataSource5 = this.accountDataSource;
        Vb.i_2 provider71 = accountDataSource5.I;
        Vb.i_2<ed.a_2> provider72 = accountDataSource5.u2;
        binding37 = new Ve.d_2(provider71, provider72, 1);
        qg.i_2 factory40 = new qg.i_2(provider71, factory39, binding37);
        alriVioFragmentProvider = new fr.quarevan.app.ui.module.user.addresses.detail.b_2(binding36, factory40);
        Vb.f_2 provider73 = accountDataSource5.R;
        og.f_2 factory41 = new og.f_2(provider73);
        // The recent-addresses factory reuses binding19 from the look-on-map block, together with
        // an og.f_2 over R.
        og.g_2 factory42 = new og.g_2(binding19, factory41, provider71);
        recentAddressesProvider = new og.d_2(factory42);
        Vb.i_2 provider74 = accountDataSource5.R0;
        binding38 = new ge.h_2(provider71, provider74);
        app.logout.F_2 factory43 = new app.logout.F_2(provider71, provider74);
        Hi.o_2 factory44 = new Hi.o_2(provider73, 0);
        Vb.i_2<gc.a_2> provider75 = accountDataSource5.f1;
        // binding39 takes eight inputs, among them binding38, the logout F_2 factory, an Hi.o_2
        // over R with 0, binding, binding29 and binding30. It is one of the four inputs of
        // aboProfileFragmentProvider, together with binding14, a wrapper over a no-argument
        // profile.e_2, and I.
        binding39 = new Hi.r_2(provider71, binding38, factory43, factory44, provider75, binding, binding29, binding30);
        Vb.f_2 scopedFactory5 = Vb.f_2.a(new fr.quarevan.app.ui.module.profile.e_2());
        Vb.i_2<fc.c_2> provider76 = accountDataSource5.I;
        aboProfileFragmentProvider = new fr.quarevan.app.ui.module.profile.c_2(binding39, binding14, scopedFactory5,
                provider76);
        Vb.i_2<ed.v_2> provider77 = accountDataSource5.a1;
        Rd.g_2 factory45 = new Rd.g_2(provider76, provider77, 0);
        Bi.w_2 factory46 = new Bi.w_2(provider76, factory45, binding);
        Vb.f_2 scopedFactory6 = Vb.f_2.a(new Bi.x_2(factory46));
        Vb.i_2<oc.a_2> provider78 = accountDataSource5.W1;
        fragmentProvider12 = new Bi.m_2(scopedFactory6, provider78);
        Vb.i_2 provider79 = accountDataSource5.I;
        Vb.i_2 provider80 = accountDataSource5.R0;
        Vb.i_2<ed.a_2> provider81 = accountDataSource5.u2;
        ad.z_2 factory47 = new ad.z_2(provider79, provider80, provider81);
        Id.y_2 factory48 = new Id.y_2(provider79, provider81, 1);
        Vb.i_2<ed.s_2> provider82 = accountDataSource5.h2;
        Vb.i_2 provider83 = accountDataSource5.V0;
        // binding40, a ke.e_2 over I, h2 and V0, also goes to the home map factory, the dalrora
        // Nd.t0_2, the booking detail factory, both bookings bindings and the booking edition
        // factory.
        binding40 = new ke.e_2(provider79, provider82, provider83);
        Vb.f_2 provider84 = accountDataSource5.K;
        Vb.f_2 provider85 = accountDataSource5.R;
        // Si.p_2 takes 0 followed by K and R here. factory98 later takes 1 followed by ad.m_2 and
        // I.
        Si.p_2 factory49 = new Si.p_2(0, provider84, provider85);
        kf.b_2 provider86 = accountDataSource5.J;
        Mg.b_2 provider87 = accountDataSource5.f2;
        Mg.d_2 factory50 = new Mg.d_2(provider86, provider87);
        Vb.i_2<Fj.c_2> provider88 = accountDataSource5.e1;
        Si.u_2 factory51 = new Si.u_2(provider79, provider86, factory47, factory48, binding38, provider88, binding40,
                factory49, factory50);
        // The Si.u_2 factory needs factory47, factory48, binding38, binding40, factory49 and
        // factory50, so all of them are built first. Wrapped, it becomes the Si.i_2 entry.
        Vb.f_2 scopedFactory7 = Vb.f_2.a(new Si.v_2(factory51));
        fragmentProvider13 = new Si.k_2(scopedFactory7);
        J_2 accountDataSource6 = this.accountDataSource;
        kf.b_2 provider89 = accountDataSource6.J;
        Vb.f_2 provider90 = accountDataSource6.R;
        Ud.c_2 factory52 = new Ud.c_2(provider89, provider90, 2);
        Vb.i_2 provider91 = accountDataSource6.I;
        Vb.i_2 provider92 = accountDataSource6.R0;
        Vb.i_2 provider93 = accountDataSource6.N1;
        Vb.i_2 provider94 = accountDataSource6.Q1_3;
        Pd.d_2 factory53 = new Pd.d_2(provider91, provider92, provider93, provider94);
        Pi.k_2 factory54 = new Pi.k_2(provider91, provider89, factory52, binding, factory53);
        binding41 = Vb.f_2.a(new Pi.l_2(factory54));
        Vb.f_2 provider95 = accountDataSource6.R;
        Ni.F_2 factory55 = new Ni.F_2(provider95, binding, 0);
        Vb.i_2<fc.c_2> provider96 = accountDataSource6.I;
        Ni.I_2 factory56 = new Ni.I_2(provider96, factory55, binding17);
        Vb.f_2 scopedFactory8 = Vb.f_2.a(new Ni.J_2(factory56));
        Vb.i_2 provider97 = accountDataSource6.I;
        poiFragmentProvider = new Ni.u_2(binding41, scopedFactory8, provider97);
        Vb.i_2<ed.a_2> provider98 = accountDataSource6.u2;
        Vb.i_2<PoiSyncRepository> provider99 = accountDataSource6.Q1_3;
        // binding42, built over I, u2 and Q1_3, goes to the Mi.s_2 factory here and later to the
        // home H0_2 factory.
        binding42 = new app.routing.Y_2(provider97, provider98, provider99);
        Vb.f_2 provider100 = accountDataSource6.K;
        Mi.n_2 factory57 = new Mi.n_2(provider100, provider97);
        Mi.s_2 factory58 = new Mi.s_2(provider97, binding42, binding37, binding34, factory57);
        Ri.d_2 factory59 = new Ri.d_2(provider97, 0);
        fragmentProvider14 = new Mi.j_2(factory58, factory59);
        Vb.f_2 provider101 = accountDataSource6.R;
        renrenor.E_2 factory60 = new renrenor.E_2(provider101);
        Vb.i_2<app.service.H_2> provider102 = accountDataSource6.e2;
        ee.c_2 factory61 = new ee.c_2(provider97, provider102);
        Vb.i_2<UserRepositoryImpl> provider103 = accountDataSource6.R0;
        if_.f_2 provider104 = accountDataSource6.x2;
        ee.f_2 factory62 = new ee.f_2(provider104, provider97, provider103, provider102);
        Vb.i_2<oc.a_2> provider105 = accountDataSource6.W1;
        Vb.i_2<gc.a_2> provider106 = accountDataSource6.f1;
        // The tip factory takes eight inputs, including binding38, binding, the two ee factories,
        // W1 and f1. tipFragmentProvider wraps it and takes W1 again.
        renrenor.I_2 factory63 = new renrenor.I_2(provider97, factory60, binding38, factory61, factory62, binding, provider105,
                provider106);
        Vb.f_2 scopedFactory9 = Vb.f_2.a(new fr.quarevan.app.ui.module.tip.t_2(factory63));
        Vb.i_2<oc.a_2> provider107 = accountDataSource6.W1;
        tipFragmentProvider = new fr.quarevan.app.ui.module.tip.c_2(scopedFactory9, provider107);
        Vb.i_2 provider108 = accountDataSource6.I;
        Vb.i_2 provider109 = accountDataSource6.R0;
        // binding43 to binding47 are fields because initialize2 and initialize3 reuse them.
        // binding43 to binding45 go to the account list, add-account and edit-label factories.
        // binding46 and binding47 go to the splash, login, account list and add-account factories.
        // Here all five feed binding48.
        binding43 = new ge.e_2(provider108, provider109);
        if_.f_2 provider110 = accountDataSource6.x2;
        binding44 = new app.logout.C_2(provider108, provider109, provider110);
        binding45 = new Ld.c_2(provider108, provider109, provider110, 1);
        Vb.i_2 provider111 = accountDataSource6.t1;
        binding46 = new ae.b_2(provider108, provider111);
        binding47 = new ae.e_2(provider108, provider111, 0);
        // binding48 is not used again in the constructor; it is kept for the home.f_2 built at the
        // end of initialize4.
        binding48 = new oj.h_2(provider108, binding43, binding44, binding45, binding46, binding47);
        J_2 accountDataSource7 = this.accountDataSource;
        Vb.i_2 provider112 = accountDataSource7.I;
        Vb.i_2<UserRepositoryImpl> provider113 = accountDataSource7.R0;
        Vb.i_2<ed.b_2> provider114 = accountDataSource7.o2;
        // binding49 is a cd.n_2 over I, R0 and o2 with 0, unlike the kiosk's cd.n_2, which uses 1.
        binding49 = new cd.n_2(provider112, provider113, provider114, 0);
        Vb.i_2<ed.a_2> provider115 = accountDataSource7.u2;
        Vb.i_2 provider116 = accountDataSource7.Q1_3;
        Vb.i_2 provider117 = accountDataSource7.l1;
        cd.k_2 factory64 = new cd.k_2(provider115, provider116, provider117);
        Vb.i_2<app.partner.N_2> provider118 = accountDataSource7.V0;
        Vb.i_2<PartnerRepository> provider119 = accountDataSource7.N1;
        // binding50 is built before binding51 and is also passed to binding92, binding111 and
        // binding112, so all four receive the same cd.f_2.
        binding50 = new cd.f_2(provider118, provider119, provider113, factory64);
        // binding51 is passed to the home H0_2, booking detail and booking edition factories, and
        // to the g7connect factory in initialize2.
        binding51 = new cd.t_2(provider112, provider114, binding50);
        app.booking.update.U_2 factory65 = new app.booking.update.U_2(provider112);
        app.booking.update.A_2 factory66 = new app.booking.update.A_2(provider112, provider114, provider113, 0);
        Vb.i_2<ed.v_2> provider120 = accountDataSource7.a1;
        Qd.i_2 factory67 = new Qd.i_2(provider112, provider120);
        Vb.i_2<ed.q_2> provider121 = accountDataSource7.F1;
        Id.v_2 factory68 = new Id.v_2(provider112, provider121, 0);
        app.booking.update.S_2 factory69 = new app.booking.update.S_2(provider112, provider117);
        Id.G_2 factory70 = new Id.G_2(provider112, provider113, provider121, 0);
        Vb.i_2 provider122 = accountDataSource7.c2;
        fe.n_2 factory71 = new fe.n_2(provider112, provider122);
        Vb.f_2 provider123 = accountDataSource7.R;
        Dh.b_2 factory72 = new Dh.b_2(provider123, 0);
        kf.b_2 provider124 = accountDataSource7.J;
        Mg.b_2 provider125 = accountDataSource7.f2;
        gh.n0_2 factory73 = new gh.n0_2(provider124, provider123, factory72, provider125);
        // binding52 is assigned before both the home H0_2 factory and hh.i_2, which take the same
        // instance.
        this.binding52 = new hh.c_2(provider123, 0);
        Vb.i_2 provider126 = accountDataSource7.I;
        Vb.i_2 provider127 = accountDataSource7.c2;
        fe.k_2 factory74 = new fe.k_2(provider126, provider127);
        Qd.c_2 provider128 = accountDataSource7.c1;
        Vb.i_2<Fj.c_2> provider129 = accountDataSource7.e1;
        // The home H0_2 factory takes nineteen inputs in a fixed order, gathered from this block
        // and earlier ones such as binding5, binding7, binding37 and binding42. binding53 wraps it
        // and is held until initialize4 passes it to home.f_2.
        app.home.H0_2 factory75 = new app.home.H0_2(binding5, binding49, binding51, provider126, factory65, factory66, provider128,
                binding7, factory67, factory68, factory69, factory70, factory71, binding42, binding37, provider129,
                factory73, this.binding52, factory74);
        binding53 = Vb.f_2.a(new fr.quarevan.app.ui.module.home.u_2(factory75));
        Vb.i_2<fc.c_2> provider130 = accountDataSource7.I;
        Vb.i_2<app.partner.N_2> provider131 = accountDataSource7.V0;
        hc.l_2 provider132 = accountDataSource7.y2;
        // binding54, built over I, V0 and y2, goes into hh.i_2 and later into the bottom-sheet
        // recap factory.
        binding54 = new Gd.c_2(provider130, provider131, provider132);
        Vb.i_2<Zb.a_2> provider133 = accountDataSource7.A1;
        hh.i_2 factory76 = new hh.i_2(provider130, provider133, binding54, this.binding52);
        // Like binding53, binding55 is kept only for the home.f_2 built in initialize4.
        binding55 = Vb.f_2.a(new hh.j_2(factory76));
        Vb.i_2<fc.c_2> provider134 = accountDataSource7.I;
        // binding56 takes binding33 and is passed to six providers: home map, preorder, recap
        // overlay, bottom-sheet recap, dalrora and, in initialize4, home.f_2.
        binding56 = new rh.h_2(provider134, binding33, 0);
        // Created here, long before its value can be built, so that the HomeFragment entry has an
        // object to hold. The value needs binding48, binding53, binding55, binding56, binding119
        // and fragmentFactory, and initialize4 supplies it.
        homeFragmentProvider = new Vb.c_2();
        Vb.i_2 provider135 = accountDataSource7.I;
        Vb.i_2 provider136 = accountDataSource7.A2;
        binding57 = new be.l_2(provider135, provider136);
        Vb.i_2<UserRepositoryImpl> provider137 = accountDataSource7.R0;
        Vb.i_2<ed.a_2> provider138 = accountDataSource7.u2;
        Vb.i_2<app.partner.Z0_2> provider139 = accountDataSource7.J1;
        Qd.c_2 provider140 = accountDataSource7.c1;
        // binding58 is built once here and reused by the home map, recap overlay, bottom-sheet
        // recap and dalrora factories.
        binding58 = new Nd.j_2(provider140, provider135, provider137, provider138, provider139);
        Vb.i_2 provider141 = accountDataSource7.I;
        Vb.i_2 provider142 = accountDataSource7.R0;
        Vb.i_2 provider143 = accountDataSource7.N1;
        binding59 = new Nd.N_2(provider141, provider142, provider143);
        J_2 accountDataSource8 = this.accountDataSource;
        Vb.i_2 provider144 = accountDataSource8.I;
        Vb.i_2<ed.a_2> provider145 = accountDataSource8.u2;
        Id.p_2 factory77 = new Id.p_2(provider144, provider145, 1);
        Vb.i_2<ed.s_2> provider146 = accountDataSource8.h2;
        binding60 = new ke.b_2(provider146, provider144);
        Vb.f_2 provider147 = accountDataSource8.K;
        // kh.v_2 over K is passed to both homemap2.P_2 and binding61, and the home map factory
        // takes both of those.
        kh.v_2 factory78 = new kh.v_2(provider147);
        Vb.f_2 provider148 = accountDataSource8.R;
        homemap2.P_2 factory79 = new homemap2.P_2(provider148, factory78);
        binding61 = new kh.d_2(provider148, factory78);
        Vb.i_2<PoiSyncRepository> provider149 = accountDataSource8.Q1_3;
        Id.G_2 factory80 = new Id.G_2(provider144, provider149, provider145, 1);
        kf.b_2 provider150 = accountDataSource8.J;
        Vb.i_2<gc.a_2> provider151 = accountDataSource8.f1;
        // The home map factory takes twenty-two inputs, which is why binding57 to binding61,
        // factory77, factory79 and factory80 are built just above it. binding62 wraps it and is
        // used only by homeMapFragmentProvider.
        jh.t0_2 factory81 = new jh.t0_2(provider150, binding38, binding31, provider144, binding33, binding17, binding19,
                binding57, binding58, binding59, factory77, binding40, binding60, factory79, binding61, binding,
                factory80, provider151, provider148, binding35, binding34, binding20);
        binding62 = Vb.f_2.a(new fr.quarevan.app.ui.module.home.map.u_2(factory81));
        Vb.i_2 provider152 = accountDataSource8.I;
        Vb.i_2 provider153 = accountDataSource8.R0;
        Vb.i_2 provider154 = accountDataSource8.Q1_3;
        Vb.i_2<ed.a_2> provider155 = accountDataSource8.u2;
        app.routing.J_2 factory82 = new app.routing.J_2(provider152, provider153, provider154, provider155);
        Vb.i_2 provider156 = accountDataSource8.s1;
        Yd.b_2 factory83 = new Yd.b_2(provider152, provider156);
        kh.s_2 factory84 = new kh.s_2(provider152, factory82, binding16, factory83, binding33, binding31, binding61);
        binding63 = Vb.f_2.a(new kh.t_2(factory84));
        // fragmentFactory is created with no arguments and passed to homeMapFragmentProvider and
        // dradaDexProvider right away. Its real value, lf.d_2, is built over the fragment
        // map, and that map contains those same two providers, so it cannot exist yet. initialize4
        // supplies it through Vb.c_2.a once the map is built.
        fragmentFactory = new Vb.c_2();
        Vb.i_2<fc.c_2> provider157 = accountDataSource8.I;
        Ij.d_2 provider158 = accountDataSource8.P;
        Vb.i_2<Fj.c_2> provider159 = accountDataSource8.e1;
        homeMapFragmentProvider = new fr.quarevan.app.ui.module.home.map.f_2(binding62, binding56, provider157,
                binding63, binding22, fragmentFactory, provider158, provider159);
        kf.b_2 provider160 = accountDataSource8.J;
        Vb.i_2<UserRepositoryImpl> provider161 = accountDataSource8.R0;
        Vb.i_2<app.partner.Z0_2> provider162 = accountDataSource8.J1;
        Vb.i_2<ServiceLevelRepositoryImpl> provider163 = accountDataSource8.s1;
        // binding65, built over J, I, R0, J1 and s1, goes to the preorder Th.B_2 factory and to
        // the bottom-sheet recap factory.
        binding65 = new Nd.J_2(provider160, provider157, provider161, provider162, provider163);
        Vb.f_2 provider164 = accountDataSource8.R;
        // binding66 is passed both to the preorder Th.B_2 factory and directly to
        // dradaDexProvider.
        binding66 = new Th.v_2(provider164);
        Vb.i_2<fc.c_2> provider165 = accountDataSource8.I;
        Vb.i_2<Fj.c_2> provider166 = accountDataSource8.e1;
        Th.B_2 factory85 = new Th.B_2(provider165, binding31, binding33, binding65, binding66, provider166);
        binding67 = Vb.f_2.a(new fr.quarevan.app.ui.module.home.overlays.preorder.h_2(factory85));
        // binding68 wraps a homemap2.O_2 over binding15 and is used only by dradaDexProvider.
        homemap2.O_2 factory86 = new homemap2.O_2(binding15);
        binding68 = Vb.f_2.a(new fr.quarevan.app.ui.module.home.map.h_2(factory86));
        Vb.i_2<Fj.c_2> provider167 = accountDataSource8.e1;
        // dradaDexProvider gathers eight inputs from several blocks: binding67, binding63,
        // binding12, binding56, binding68, the still empty fragmentFactory, e1 and binding66.
        dradaDexProvider = new fr.quarevan.app.ui.module.home.overlays.preorder.c_2(binding67, binding63,
                binding12, binding56, binding68, fragmentFactory, provider167, binding66);
        Vb.i_2<fc.c_2> provider168 = accountDataSource8.I;
        Vb.i_2<y2_2> provider169 = accountDataSource8.l1;
        Vb.i_2<WarningPopupRepository> provider170 = accountDataSource8.B2;
        // binding69 and binding70 both take B2. Both are passed to the recap overlay Vh.E_2
        // factory and to the bottom-sheet recap factory.
        binding69 = new Re.Q_2(provider168, provider169, provider170, 1);
        Vb.i_2 provider171 = accountDataSource8.I;
        Vb.i_2 provider172 = accountDataSource8.B2;
        binding70 = new ne.e_2(provider171, provider172);
        Vb.i_2 provider173 = accountDataSource8.I;
        binding71 = new Yd.g_2(provider173);
        Vb.i_2<fc.c_2> provider174 = accountDataSource8.I;
        L1_2 provider175 = accountDataSource8.C2;
        binding72 = new Nd.a0_2(provider174, provider175, 0);
        J_2 accountDataSource9 = this.accountDataSource;
        Vb.i_2<fc.c_2> provider176 = accountDataSource9.I;
        Vb.i_2<ServiceLevelRepositoryImpl> provider177 = accountDataSource9.s1;
        // binding72 must precede binding73, which takes it. binding73 then feeds Nd.y_2 here and
        // the booking detail factory later, while binding72 is reused by booking edition.
        binding73 = new Nd.U_2(provider176, binding72, provider177);
        Nd.y_2 factory87 = new Nd.y_2(provider176, binding73, provider177);
        Vb.f_2 provider178 = accountDataSource9.R;
        Vh.u_2 factory88 = new Vh.u_2(provider178, 0);
        // The recap overlay factory takes eleven inputs. scopedFactory10 wraps it, and
        // dalriTroOverlayProvider combines that wrapper with binding63, binding56 and W1.
        Vh.E_2 factory89 = new Vh.E_2(provider176, binding38, binding31, binding33, binding58, binding69, binding70,
                binding71, factory87, factory88, binding);
        Vb.f_2 scopedFactory10 = Vb.f_2.a(new fr.quarevan.app.ui.module.home.overlays.recap.h_2(factory89));
        Vb.i_2<oc.a_2> provider179 = accountDataSource9.W1;
        dalriTroOverlayProvider = new fr.quarevan.app.ui.module.home.overlays.recap.b_2(scopedFactory10, binding63,
                binding56, provider179);
        Vb.i_2 provider180 = accountDataSource9.I;
        kf.b_2 provider181 = accountDataSource9.J;
        Vb.i_2<app.service.G_2> provider182 = accountDataSource9.D2;
        Vb.i_2 provider183 = accountDataSource9.R0;
        binding74 = new ce.l_2(provider181, provider180, provider182, provider183);
        binding75 = new ce.c_2(provider180, provider183);
        Vb.i_2 provider184 = accountDataSource9.J1;
        L1_2 provider185 = accountDataSource9.C2;
        Vb.i_2<app.service.K_2> provider186 = accountDataSource9.w2;
        Vb.i_2<y2_2> provider187 = accountDataSource9.l1;
        Vb.i_2<ServiceLevelRepositoryImpl> provider188 = accountDataSource9.s1;
        // binding76 to binding81 are assigned in a row because the bottom-sheet recap factory
        // takes all six. binding78 and binding81 also go to booking edition, and binding81 also
        // goes to the g7connect factory in initialize2.
        this.binding76 = new Nd.q_2(provider180, provider184, provider185, provider186, provider187, provider188);
        if_.f_2 provider189 = accountDataSource9.x2;
        this.binding77 = new Nd.g_2(provider181, provider189, provider180, provider183, provider184);
        Vb.i_2<ed.d_2> provider190 = accountDataSource9.E2;
        this.binding78 = new id.e_2(provider180, provider190);
        binding79 = new id.j_2(provider180, provider190);
        this.binding80 = new Nd.X_2(provider180, provider184, provider186);
        Vb.i_2 provider191 = accountDataSource9.I;
        Vb.i_2 provider192 = accountDataSource9.R0;
        this.binding81 = new app.logout.U_2(provider191, provider192);
        Vb.f_2 provider193 = accountDataSource9.R;
        Ng.b_2 factory90 = new Ng.b_2(provider193);
        // Fh.Z_2 here takes Ng.b_2, R and 0. The booking edition block builds another Fh.Z_2 from
        // I, N1 and 2, and G1 supplies a third object of the same type.
        Fh.Z_2 factory91 = new Fh.Z_2(factory90, provider193, 0);
        // binding82, an Lg.b_2 over R with 0, and binding83, an Lg.d_2 over R with 0, both feed
        // binding84. binding82 also goes to booking edition, and binding83 to the xg.f0_2 factory
        // there.
        binding82 = new Lg.b_2(provider193, 0);
        binding83 = new Lg.d_2(provider193, 0);
        kf.b_2 provider194 = accountDataSource9.J;
        Vb.f_2 provider195 = accountDataSource9.R;
        binding84 = new Fh.Y_2(factory91, provider194, provider195, binding82, binding83);
        cc.g_2 provider196 = accountDataSource9.G2;
        W0_2 provider197 = accountDataSource9.H2;
        Ce.t_2 provider198 = accountDataSource9.I2;
        // binding85, built over J, R, G2, H2 and I2, feeds binding86 here, the booking detail
        // factory, and the ii.b_2 factory in initialize3.
        binding85 = new cc.d_2(provider194, provider195, provider196, provider197, provider198);
        Vb.f_2 provider199 = accountDataSource9.R;
        // binding86 is reused by the bottom-sheet recap and booking edition factories, and twice
        // in initialize2, for g7connect and for support.
        binding86 = new Ii.b_2(provider199, binding85);
        Vb.i_2<fc.c_2> provider200 = accountDataSource9.I;
        Vb.i_2<app.partner.Z0_2> provider201 = accountDataSource9.J1;
        Vb.i_2<ServiceLevelRepositoryImpl> provider202 = accountDataSource9.s1;
        this.binding87 = new he.i_2(provider200, provider201, provider202);
        Vb.i_2 provider203 = accountDataSource9.I;
        Vb.i_2 provider204 = accountDataSource9.J1;
        Vb.i_2 provider205 = accountDataSource9.s1;
        binding88 = new Nd.Q_2(provider203, provider204, provider205);
        Vb.i_2 provider206 = accountDataSource9.I;
        Vb.i_2 provider207 = accountDataSource9.J1;
        Vb.i_2 provider208 = accountDataSource9.R0;
        Vb.i_2 provider209 = accountDataSource9.s1;
        binding89 = new he.f_2(provider206, provider207, provider208, provider209);
        Vb.i_2 provider210 = accountDataSource9.I;
        Vb.i_2 provider211 = accountDataSource9.s1;
        binding90 = new he.o_2(provider210, provider211);
        J_2 accountDataSource10 = this.accountDataSource;
        Vb.i_2 provider212 = accountDataSource10.I;
        Vb.i_2 provider213 = accountDataSource10.R1;
        binding91 = new ge.k_2(provider212, provider213);
        Vb.i_2<ed.s_2> provider214 = accountDataSource10.h2;
        Md.b_2 factory92 = new Md.b_2(provider214, provider212, 0);
        Vb.i_2 provider215 = accountDataSource10.R0;
        Vb.i_2 provider216 = accountDataSource10.J1;
        Od.c_2 factory93 = new Od.c_2(provider212, provider215, provider216);
        Vb.i_2<app.partner.N_2> provider217 = accountDataSource10.V0;
        Vb.i_2<ed.b_2> provider218 = accountDataSource10.o2;
        // binding92 takes binding50 and Od.c_2. It feeds the bottom-sheet recap factory and
        // binding108.
        binding92 = new Od.g_2(provider212, provider217, provider218, binding50, factory93);
        Vb.i_2<y2_2> provider219 = accountDataSource10.l1;
        // Id.m_2 is built three times with different second arguments and ints: binding26 with u2
        // and 2, binding93 with l1 and 1, and a local in initialize4 with l1 and 0.
        binding93 = new Id.m_2(provider212, provider219, 1);
        kf.b_2 provider220 = accountDataSource10.J;
        Vb.i_2<gc.a_2> provider221 = accountDataSource10.f1;
        Vb.i_2<oc.a_2> provider222 = accountDataSource10.W1;
        // The bottom-sheet recap factory takes thirty-four inputs by position, most of them fields
        // built since the home map block. Every binding in the list must be assigned before this
        // statement, which is why binding74 to binding93 are created just above it.
        Fh.c1_2 factory94 = new Fh.c1_2(binding58, provider220, binding38, binding74, provider212, binding75, binding65,
                binding31, this.binding76, binding33, this.binding77, this.binding78, binding79, this.binding80,
                this.binding81, binding60, binding84, binding86, binding, this.binding87, binding88, binding89,
                binding90, binding69, binding70, binding91, binding40, binding54, factory92, provider221, binding92,
                provider222, binding59, binding93);
        Vb.f_2 scopedFactory11 = Vb.f_2
                .a(new fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.A_2(factory94));
        Vb.f_2 provider223 = accountDataSource10.R;
        Ih.i_2 factory95 = new Ih.i_2(provider223);
        Vb.i_2 provider224 = accountDataSource10.I;
        this.dalriTroProvider = new fr.quarevan.app.ui.module.home.overlays.bottomsheet.recap.f_2(scopedFactory11,
                binding56, provider224, factory95);
        Vb.i_2<ed.b_2> provider225 = accountDataSource10.o2;
        this.binding94 = new app.booking.update.L_2(provider224, provider225);
        Vb.i_2<ed.n_2> provider226 = accountDataSource10.J2;
        binding95 = new xd.k_2(provider224, provider226);
        Vb.i_2 provider227 = accountDataSource10.K2;
        binding96 = new le.b_2(provider224, provider227);
        Vb.i_2 provider228 = accountDataSource10.I;
        Vb.i_2 provider229 = accountDataSource10.l1;
        Vb.i_2 provider230 = accountDataSource10.L2;
        Vb.i_2 provider231 = accountDataSource10.R0;
        Vb.i_2<ed.r_2> provider232 = accountDataSource10.d2;
        Vb.i_2<ed.o_2> provider233 = accountDataSource10.X1;
        binding97 = new me.c_2(provider228, provider229, provider230, provider231, provider232, provider233);
        Vb.i_2 provider234 = accountDataSource10.I;
        Vb.i_2 provider235 = accountDataSource10.L2;
        binding98 = new me.f_2(provider234, provider235);
        Vb.f_2 provider236 = accountDataSource10.R;
        // binding99 to binding101 are each built over R alone. binding99 and binding101 feed
        // ug.j_2, and binding99 and binding100 also go straight into ui.z_2, so binding99 reaches
        // ui.z_2 both directly and as an argument of binding104.
        binding99 = new ug.n_2(provider236);
        Vb.f_2 provider237 = accountDataSource10.R;
        binding100 = new ug.f_2(provider237);
        Vb.f_2 provider238 = accountDataSource10.R;
        binding101 = new ug.b_2(provider238);
        binding102 = new mc.d_2();
        Vb.f_2 provider239 = accountDataSource10.R;
        // binding103 pairs R with the no-argument binding102 and is reused by the xg.f0_2 factory
        // in booking edition.
        binding103 = new Yb.b_2(provider239, binding102);
        Vb.f_2 provider240 = accountDataSource10.R;
        kf.b_2 provider241 = accountDataSource10.J;
        W0_2 provider242 = accountDataSource10.H2;
        Ce.t_2 provider243 = accountDataSource10.I2;
        binding104 = new ug.j_2(provider240, binding101, binding99, provider241, binding103, provider242, provider243);
        // binding105 wraps ug.j_2 and is passed to ui.z_2, the booking navigation C_2 factory and
        // the bookings tg.P_2 factory.
        binding105 = Vb.f_2.a(new ug.k_2(binding104));
        Vb.f_2 provider244 = accountDataSource10.R;
        binding106 = new ui.z_2(provider244, binding99, binding100, binding105);
        Vb.i_2<fc.c_2> provider245 = accountDataSource10.I;
        Vb.i_2<y2_2> provider246 = accountDataSource10.l1;
        binding107 = new Re.v0_2(provider245, provider246, 1);
        Vb.i_2<fc.c_2> provider247 = accountDataSource10.I;
        Vb.i_2<oc.a_2> provider248 = accountDataSource10.W1;
        Vb.i_2<gc.a_2> provider249 = accountDataSource10.f1;
        // The order-tracking factory takes fifteen inputs in a fixed order, among them binding6,
        // binding18, binding92, binding94 and binding106. binding109 wraps it for
        // orderTrackingProvider.
        binding108 = new ordertracking.ui.W_2(provider247, binding38, binding92, this.binding94, binding95, binding18, binding96,
                binding6, binding97, binding98, binding106, binding, provider248, provider249, binding107);
        binding109 = Vb.f_2.a(new fr.quarevan.app.ui.module.ordertracking.w_2(binding108));
        J_2 accountDataSource11 = this.accountDataSource;
        qf.v_2 provider250 = accountDataSource11.M2;
        af.i_2 provider251 = accountDataSource11.J0;
        // binding110 is built in a chain. Ye.b_2 over M2 and J0 feeds ad.m_2, which feeds an
        // Si.p_2 with 1, and that Si.p_2 is paired with a no-argument xi.f_2.
        Ye.b_2 factory96 = new Ye.b_2(provider250, provider251);
        Vb.i_2<fc.c_2> provider252 = accountDataSource11.I;
        ad.m_2 factory97 = new ad.m_2(provider252, factory96);
        Si.p_2 factory98 = new Si.p_2(1, factory97, provider252);
        xi.f_2 factory99 = new xi.f_2();
        binding110 = new xi.d_2(factory98, factory99);
        Ij.d_2 provider253 = accountDataSource11.P;
        ui.y_2 factory100 = new ui.y_2(provider253);
        Vb.f_2 scopedFactory12 = Vb.f_2.a(new fr.quarevan.app.ui.module.ordertracking.j_2(factory100));
        Vb.i_2<Fj.c_2> provider254 = accountDataSource11.e1;
        // The OrderTrackingFragment entry takes binding15, binding109, binding110, e1 and a
        // wrapped ui.y_2 over P.
        orderTrackingProvider = new fr.quarevan.app.ui.module.ordertracking.h_2(binding15, binding109, binding110,
                provider254, scopedFactory12);
        Vb.i_2 provider255 = accountDataSource11.I;
        Vb.i_2 provider256 = accountDataSource11.A2;
        be.g_2 factory101 = new be.g_2(provider255, provider256);
        kf.b_2 provider257 = accountDataSource11.J;
        Nd.t0_2 factory102 = new Nd.t0_2(provider255, binding40, provider257);
        Vb.i_2<ed.b_2> provider258 = accountDataSource11.o2;
        // binding111 is a D_2 over I, o2 and binding50 with 0. It goes to the dalrora factory and
        // to binding115.
        binding111 = new app.booking.update.D_2(provider255, provider258, binding50, 0);
        Vb.f_2 provider259 = accountDataSource11.R;
        app.dalrora.ui.G_2 factory103 = new app.dalrora.ui.G_2(provider259, provider257);
        Ij.d_2 provider260 = accountDataSource11.P;
        Vb.i_2<oc.a_2> provider261 = accountDataSource11.W1;
        Vb.i_2<gc.a_2> provider262 = accountDataSource11.f1;
        // The dalrora factory takes nineteen inputs, including binding32, binding35, binding58,
        // binding59, binding60 and binding111, so it has to follow all of them.
        app.dalrora.ui.T_2 factory104 = new app.dalrora.ui.T_2(binding5, provider257, provider255, binding31, binding33, factory101, binding18,
                binding58, factory102, binding32, binding59, binding60, binding111, binding, provider260, provider261,
                provider262, factory103, binding35);
        Vb.f_2 scopedFactory13 = Vb.f_2
                .a(new fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.x_2(factory104));
        dalroRaProvider = new fr.quarevan.app.ui.module.home.overlays.bottomsheet.dalrora.e_2(binding15,
                binding56, scopedFactory13);
        Vb.f_2 provider263 = accountDataSource11.R;
        app.booking.navigation.C_2 factory105 = new app.booking.navigation.C_2(binding105, provider263);
        Vb.i_2<fc.c_2> provider264 = accountDataSource11.I;
        Vb.i_2<gc.a_2> provider265 = accountDataSource11.f1;
        Vb.i_2<oc.a_2> provider266 = accountDataSource11.W1;
        // The booking detail factory takes thirteen inputs, among them binding23, binding73,
        // binding85, binding94, and the C_2 factory built over binding105 and R.
        app.booking.navigation.K_2 factory106 = new app.booking.navigation.K_2(provider264, binding51, binding38, binding85, this.binding94, binding23,
                binding73, binding96, binding40, factory105, binding100, provider265, provider266);
        Vb.f_2 scopedFactory14 = Vb.f_2.a(new fr.quarevan.app.ui.module.booking.detail.n_2(factory106));
        bookingDetailFragmentProvider = new fr.quarevan.app.ui.module.booking.detail.d_2(binding15, scopedFactory14);
        Vb.i_2<fc.c_2> provider267 = accountDataSource11.I;
        Vb.i_2<ed.b_2> provider268 = accountDataSource11.o2;
        binding112 = new cd.w_2(provider267, provider268, binding50);
        Vb.f_2 provider269 = accountDataSource11.R;
        tg.P_2 factory107 = new tg.P_2(provider267, provider269, binding105);
        // binding113 wraps tg.P_2 and is passed to both binding114 and binding115. Together with
        // binding15, those two make up bookingsFragmentProvider.
        binding113 = Vb.f_2.a(new fr.quarevan.app.ui.module.booking.bookings.h_2(factory107));
        Vb.i_2<fc.c_2> provider270 = accountDataSource11.I;
        binding114 = new fr.quarevan.app.ui.module.booking.bookings.b_2(provider270, binding112, binding38, binding40,
                binding113);
        Vb.i_2<fc.c_2> provider271 = accountDataSource11.I;
        Vb.i_2<gc.a_2> provider272 = accountDataSource11.f1;
        Vb.i_2<oc.a_2> provider273 = accountDataSource11.W1;
        binding115 = new fr.quarevan.app.ui.module.booking.bookings.m_2(binding113, provider271, binding38, binding111,
                this.binding94, binding40, binding100, provider272, provider273);
        bookingsFragmentProvider = new tg.y_2(binding15, binding114, binding115);
        J_2 accountDataSource12 = this.accountDataSource;
        Vb.i_2 provider274 = accountDataSource12.I;
        Vb.i_2 provider275 = accountDataSource12.s1;
        Vb.i_2<app.service.K_2> provider276 = accountDataSource12.w2;
        cd.q_2 factory108 = new cd.q_2(provider274, provider275, provider276);
        kf.b_2 provider277 = accountDataSource12.J;
        Vb.i_2<UserRepositoryImpl> provider278 = accountDataSource12.R0;
        Vb.i_2<app.partner.Z0_2> provider279 = accountDataSource12.J1;
        Vb.i_2<ed.a_2> provider280 = accountDataSource12.u2;
        Rd.j_2 provider281 = accountDataSource12.b1;
        be.e_2 factory109 = new be.e_2(provider274, provider277, provider278, provider279, provider280, provider281);
        if_.f_2 provider282 = accountDataSource12.x2;
        Vb.i_2<ed.b_2> provider283 = accountDataSource12.o2;
        Qd.c_2 provider284 = accountDataSource12.c1;
        cd.a0_2 factory110 = new cd.a0_2(provider277, provider274, provider281, provider278, provider282, provider280,
                provider279, provider283, provider284);
        mc.b_2 factory111 = new mc.b_2();
        Vb.f_2 provider285 = accountDataSource12.R;
        W0_2 provider286 = accountDataSource12.H2;
        Ce.t_2 provider287 = accountDataSource12.I2;
        xg.f0_2 factory112 = new xg.f0_2(provider285, binding83, provider277, binding103, factory111, provider286,
                provider287);
        Vb.i_2<PartnerRepository> provider288 = accountDataSource12.N1;
        Fh.Z_2 factory113 = new Fh.Z_2(provider274, provider288, 2);
        Fh.Z_2 provider289 = accountDataSource12.G1;
        Vb.i_2<gc.a_2> provider290 = accountDataSource12.f1;
        // The booking edition factory takes twenty-six inputs by position, reaching back to
        // binding18, binding27, binding72, binding74, binding78 and binding81. binding116 wraps it
        // and, with a wrapped M_2 over binding15, forms bookingEditionFragmentProvider.
        booking.edit.callbacks.R0_2 factory114 = new booking.edit.callbacks.R0_2(provider277, binding38, binding74, binding51, this.binding78, provider274,
                factory108, binding72, binding89, binding90, binding18, binding27, factory109, factory110,
                this.binding81, binding91, binding40, binding60, factory112, binding, binding82, binding86,
                provider289, provider290, factory113, binding93);
        binding116 = Vb.f_2.a(new fr.quarevan.app.ui.module.booking.edit.s_2(factory114));
        booking.edit.callbacks.M_2 factory115 = new booking.edit.callbacks.M_2(binding15);
        Vb.f_2 scopedFactory15 = Vb.f_2.a(new fr.quarevan.app.ui.module.booking.edit.e_2(factory115));
        bookingEditionFragmentProvider = new fr.quarevan.app.ui.module.booking.edit.c_2(binding116, scopedFactory15);
        Vb.i_2 provider291 = accountDataSource12.I;
        Vb.i_2<app.service.G_2> provider292 = accountDataSource12.D2;
        binding117 = new ce.f_2(provider291, provider292);
        Vb.i_2<fc.c_2> provider293 = accountDataSource12.I;
        binding118 = new dj.k_2(provider293, binding117, binding);
        termsProvider = new dj.b_2(binding118);
        Vb.f_2 provider294 = accountDataSource12.K;
        Vb.i_2<fc.c_2> provider295 = accountDataSource12.I;
        Vb.i_2<gc.a_2> provider296 = accountDataSource12.f1;
        binding119 = new kc.c_2(provider294, provider295, provider296, 0);
        Vb.i_2<fc.c_2> provider297 = accountDataSource12.I;
        binding120 = new Ag.A_2(binding5, provider297);
        Vb.i_2<fc.c_2> provider298 = accountDataSource12.I;
        this.rateBookingFragmentProvider = new Ag.y_2(provider298, binding119, binding120);
        Vb.i_2 provider299 = accountDataSource12.I;
        Vb.i_2<app.service.G_2> provider300 = accountDataSource12.D2;
        // binding121 to binding128 are assigned here so that initialize2, called next, can pass
        // them to the g7connect factory. Apart from binding127 feeding binding128, the constructor
        // does not use them itself.
        this.binding121 = new ce.i_2(provider299, provider300);
        Vb.i_2<fc.c_2> provider301 = accountDataSource12.I;
        Vb.i_2<ed.j_2> provider302 = accountDataSource12.p2;
        this.binding122 = new vd.h_2(provider301, provider302);
        Vb.i_2 provider303 = accountDataSource12.I;
        Vb.i_2<ed.j_2> provider304 = accountDataSource12.p2;
        this.binding123 = new vd.n_2(provider303, provider304);
        Vb.i_2 provider305 = accountDataSource12.I;
        Vb.i_2<ed.j_2> provider306 = accountDataSource12.p2;
        this.binding124 = new ch.a0_2(provider305, provider306);
        Vb.i_2<fc.c_2> provider307 = accountDataSource12.I;
        kf.b_2 provider308 = accountDataSource12.J;
        Vb.i_2<UserRepositoryImpl> provider309 = accountDataSource12.R0;
        Vb.i_2<ed.j_2> provider310 = accountDataSource12.p2;
        this.binding125 = new vd.q_2(provider308, provider307, provider309, provider310);
        Vb.i_2 provider311 = accountDataSource12.I;
        Vb.i_2 provider312 = accountDataSource12.R0;
        Vb.i_2<ed.j_2> provider313 = accountDataSource12.p2;
        this.binding126 = new be.j_2(provider311, provider312, provider313);
        Vb.f_2 provider314 = accountDataSource12.R;
        this.binding127 = new fh.g_2(provider314);
        kf.b_2 provider315 = accountDataSource12.J;
        Vb.f_2 provider316 = accountDataSource12.R;
        binding128 = new app.g7connect.P_2(provider315, provider316, this.binding127, 0);
        // Called here, not at the end, because it reads binding121 to binding128 from just above
        // and sets binding130, which the personal-data factory below reads.
        initialize2();
        J_2 accountDataSource13 = this.accountDataSource;
        Vb.f_2 provider317 = accountDataSource13.R;
        kf.b_2 provider318 = accountDataSource13.J;
        Yi.f_2 factory116 = new Yi.f_2(provider317, provider318);
        Vb.i_2 provider319 = accountDataSource13.I;
        Vb.i_2 provider320 = accountDataSource13.c2;
        fe.g_2 factory117 = new fe.g_2(provider319, provider320);
        fe.i_2 factory118 = new fe.i_2(provider319, provider320);
        Yi.h_2 factory119 = new Yi.h_2(provider319, factory116, factory117, factory118);
        Vb.f_2 scopedFactory16 = Vb.f_2.a(new fr.quarevan.app.ui.module.support.tutorial.f_2(factory119));
        supportTutorialFragmentProvider = new fr.quarevan.app.ui.module.support.tutorial.c_2(scopedFactory16);
        Vb.i_2 provider321 = accountDataSource13.I;
        Vb.i_2<UserRepositoryImpl> provider322 = accountDataSource13.R0;
        Ph.k_2 factory120 = new Ph.k_2(provider321, provider322, 1);
        Hd.c_2 provider323 = accountDataSource13.a2;
        // binding130 was set by the initialize2 call just made; read any earlier, this non-final
        // field would still hold null.
        wd.b_2 dependency = this.binding130;
        Vb.f_2 provider324 = accountDataSource13.K;
        Fi.C_2 factory121 = new Fi.C_2(factory120, binding, binding38, provider321, provider323, dependency,
                provider324);
        this.personalDataFragmentProvider = new Fi.t_2(factory121);
        bj.l_2 factory122 = new bj.l_2(provider321);
        creditsFragmentProvider = new bj.c_2(factory122);
        cj.j_2 factory123 = new cj.j_2(provider321);
        this.licensesFragmentProvider = new cj.c_2(factory123);
        ah.j_2 factory124 = new ah.j_2(provider321);
        // Ce.q_2 over ah.j_2 with 1 is the ah.h_2 entry.
        this.fragmentProvider15 = new Ce.q_2(factory124, 1);
        Vb.i_2 provider325 = accountDataSource13.K2;
        le.d_2 factory125 = new le.d_2(provider321, provider325);
        xj.h_2 factory126 = new xj.h_2(provider321, factory125);
        Vb.f_2 scopedFactory17 = Vb.f_2.a(new fr.quarevan.app.ui.module.walkingguide.k_2(factory126));
        this.walkingGuideFragmentProvider = new fr.quarevan.app.ui.module.walkingguide.c_2(scopedFactory17);
        Vb.i_2 provider326 = accountDataSource13.I;
        Vb.i_2<ed.n_2> provider327 = accountDataSource13.J2;
        xd.f_2 factory127 = new xd.f_2(provider326, provider327);
        xd.p_2 factory128 = new xd.p_2(provider326, provider327);
        xd.h_2 factory129 = new xd.h_2(provider326, provider327);
        app.rennenia.D_2 factory130 = new app.rennenia.D_2(provider326, binding5, factory127, factory128, factory129);
        Vb.f_2 scopedFactory18 = Vb.f_2.a(new fr.quarevan.app.ui.module.launch.interstitial.f_2(factory130));
        interstitialFragmentProvider = new fr.quarevan.app.ui.module.launch.interstitial.c_2(binding15,
                scopedFactory18);
        // initialize3 comes before initialize4 because it assigns binding135, which initialize4
        // reads. initialize4 has to be last because its map covers every provider field.
        initialize3();
        initialize4();
    }

    /**
     * Reads only fields the constructor has finished assigning. It rebuilds the 55-entry map on
     * every call instead of caching it, so each injected target gets its own map and its own
     * object from I.get().
     */
    @Override
    public final void a(Object instance) {
        // The argument must be a Zg.BaseApp; anything else fails this cast with a
        // ClassCastException before either field is set.
        Zg.BaseApp target = (Zg.BaseApp) instance;
        J_2 dataSource = accountDataSource;
        // p comes from j() on the J_2 and is set before the map is built.
        target.p = dataSource.j();
        // 55 is the number of b calls below, one per fragment class. Adding or removing an entry
        // means changing this value, the builder size and the list in initialize4 together.
        j8.b_2.a(55, "expectedSize");
        j8.f_2.a_2 mapBuilder = new j8.f_2.a_2<>(55);
        mapBuilder.b(KioskFragment.class, kioskPresenter);
        mapBuilder.b(Pg.u_2.class, fragmentProvider);
        mapBuilder.b(Wg.c_2.class, fragmentProvider2);
        mapBuilder.b(Xg.d_2.class, fragmentProvider3);
        mapBuilder.b(Vg.G_2.class, fragmentProvider4);
        mapBuilder.b(Ug.b_2.class, fragmentProvider5);
        mapBuilder.b(Tg.a_2.class, fragmentProvider6);
        mapBuilder.b(Sg.d_2.class, fragmentProvider7);
        mapBuilder.b(Rg.l_2.class, fragmentProvider8);
        mapBuilder.b(Yg.a_2.class, fragmentProvider9);
        mapBuilder.b(oh.o_2.class, fragmentProvider10);
        mapBuilder.b(PickCountryFragment.class, pickCountryFragmentProvider);
        mapBuilder.b(Vi.g_2.class, fragmentProvider11);
        mapBuilder.b(LookOnMapFragment.class, lookOnMapFragmentProvider);
        mapBuilder.b(FavoriteAddressesFragment.class, favoriteAddressesFactory);
        mapBuilder.b(AlriVioFragment.class, alriVioFragmentProvider);
        mapBuilder.b(RecentAddressesFragment.class, recentAddressesProvider);
        mapBuilder.b(AboProfileFragment.class, aboProfileFragmentProvider);
        mapBuilder.b(Bi.i_2.class, fragmentProvider12);
        mapBuilder.b(Si.i_2.class, fragmentProvider13);
        mapBuilder.b(Ni.q_2.class, poiFragmentProvider);
        mapBuilder.b(Mi.i_2.class, fragmentProvider14);
        mapBuilder.b(fr.quarevan.app.ui.module.tip.b_2.class, tipFragmentProvider);
        mapBuilder.b(HomeFragment.class, homeFragmentProvider);
        mapBuilder.b(HomeMapFragment.class, homeMapFragmentProvider);
        mapBuilder.b(DradaDexFragment.class, dradaDexProvider);
        mapBuilder.b(DalriTroOverlayFragment.class, dalriTroOverlayProvider);
        mapBuilder.b(DalriTroFragment.class, dalriTroProvider);
        mapBuilder.b(OrderTrackingFragment.class, orderTrackingProvider);
        mapBuilder.b(DalroRaFragment.class, dalroRaProvider);
        mapBuilder.b(BookingDetailFragment.class, bookingDetailFragmentProvider);
        mapBuilder.b(BookingsFragment.class, bookingsFragmentProvider);
        mapBuilder.b(BookingEditionFragment.class, bookingEditionFragmentProvider);
        mapBuilder.b(TermsOfUseFragment.class, termsProvider);
        mapBuilder.b(RateBookingFragment.class, rateBookingFragmentProvider);
        mapBuilder.b(G7ConnectFragment.class, g7ConnectPresenter);
        mapBuilder.b(CityPlaylistsFragment.class, cityPlaylistsFragmentProvider);
        mapBuilder.b(SplashFragment.class, splashPresenter);
        mapBuilder.b(SupportFragment.class, supportFragmentProvider);
        mapBuilder.b(SupportTutorialFragment.class, supportTutorialFragmentProvider);
        mapBuilder.b(PersonalDataFragment.class, personalDataFragmentProvider);
        mapBuilder.b(CreditsFragment.class, creditsFragmentProvider);
        mapBuilder.b(LicensesFragment.class, licensesFragmentProvider);
        mapBuilder.b(ah.h_2.class, fragmentProvider15);
        mapBuilder.b(WalkingGuideFragment.class, walkingGuideFragmentProvider);
        mapBuilder.b(InterstitialFragment.class, interstitialFragmentProvider);
        mapBuilder.b(LoginFragment.class, loginPresenter);
        mapBuilder.b(AccountListFragment.class, accountListPresenter);
        mapBuilder.b(AddAccountFragment.class, addAccountPresenter);
        mapBuilder.b(EditAccountLabelFragment.class, editAccountLabelPresenter);
        mapBuilder.b(LoyaltyHomeProFragment.class, loyaltyHomePresenter);
        mapBuilder.b(LoyaltyPromoCodesFragment.class, loyaltyPromoCodesProvider);
        mapBuilder.b(LoyaltyServicesInfoFragment.class, loyaltyServicesInfoPresenter);
        mapBuilder.b(LoyaltyStatusesFragment.class, loyaltyStatusesPresenter);
        mapBuilder.b(LoyaltyWelcomeFragment.class, loyaltyWelcomePresenter);
        // The keys are 55 distinct classes, each listed once. Their order and values match the
        // Vb.g_2 map built in initialize4.
        j8.k_2 fragmentProviders = mapBuilder.a();
        gd.a_2 contextProvider = dataSource.I.get();
        target.q = new lf.c_2(fragmentProviders, contextProvider);
    }

    /**
     * Builds the g7connect, city-playlists, splash and support providers, along with binding129 to
     * binding134. Every constructor field it reads, such as binding38, binding51, binding81,
     * binding86, binding91 and binding121 to binding128, is assigned before the call. binding130,
     * set here, is read by the constructor after this method returns.
     */
    public final void initialize2() {
        J_2 dataSource = accountDataSource;
        Vb.i_2 provider = dataSource.I;
        Vb.i_2<ed.j_2> provider2 = dataSource.p2;
        vd.b_2 factory = new vd.b_2(provider, provider2);
        kf.b_2 provider3 = dataSource.J;
        Vb.f_2 provider4 = dataSource.R;
        ge.h_2 dependency = this.binding38;
        ce.i_2 dependency2 = this.binding121;
        vd.h_2 dependency3 = this.binding122;
        vd.n_2 dependency4 = this.binding123;
        ch.a0_2 dependency5 = this.binding124;
        app.logout.U_2 dependency6 = this.binding81;
        cd.t_2 dependency7 = this.binding51;
        vd.q_2 dependency8 = this.binding125;
        Qd.c_2 provider5 = dataSource.c1;
        ge.k_2 dependency9 = this.binding91;
        be.j_2 dependency10 = this.binding126;
        app.g7connect.P_2 dependency11 = this.binding128;
        Ii.b_2 dependency12 = binding86;
        Vb.i_2<gc.a_2> provider6 = dataSource.f1;
        Kf.b_2 dependency13 = binding;
        Hg.d_2 dependency14 = binding29;
        Hg.b_2 dependency15 = binding30;
        vd.k_2 dependency16 = binding9;
        Vb.i_2<Fj.c_2> provider7 = dataSource.e1;
        Lg.d_2 dependency17 = binding10;
        app.g7connect.Y_2 factory2 = new app.g7connect.Y_2(provider3, provider4, dependency, dependency2, dependency3, provider, dependency4,
                dependency5, dependency6, dependency7, dependency8, provider5, dependency9, dependency10, dependency11,
                dependency12, provider6, dependency13, dependency14, dependency15, factory, dependency16, provider7,
                dependency17);
        Vb.f_2 dependency18 = binding15;
        Fg.G_2 dependency19 = binding14;
        // g7ConnectPresenter pairs the Y_2 factory with binding15, binding14 and e1, and is the
        // G7ConnectFragment entry.
        g7ConnectPresenter = new app.g7connect.M_2(dependency18, dependency19, factory2, provider7);
        Vb.i_2<y2_2> provider8 = dataSource.l1;
        Ld.f_2 factory3 = new Ld.f_2(provider, provider8, 0);
        ti.p_2 factory4 = new ti.p_2(factory3, provider);
        Vb.f_2 scopedFactory = Vb.f_2.a(new fr.quarevan.app.ui.module.music.e_2(factory4));
        Vb.f_2 dependency20 = binding15;
        Vb.i_2<gc.a_2> provider9 = dataSource.f1;
        cityPlaylistsFragmentProvider = new fr.quarevan.app.ui.module.music.c_2(scopedFactory, dependency20, provider9);
        Vb.f_2 provider10 = dataSource.R;
        // binding129, a Jf.g_2 over R with 0, is read only by splashPresenter below.
        this.binding129 = new Jf.g_2(provider10, 0);
        Vb.i_2<oc.a_2> provider11 = dataSource.W1;
        Jf.f_2 factory5 = new Jf.f_2(provider9, provider11);
        We.w0_2 factory6 = new We.w0_2(1);
        Vb.i_2 provider12 = dataSource.I;
        Vb.i_2 provider13 = dataSource.R0;
        Zb.b_2 factory7 = new Zb.b_2(provider12, provider13);
        Vb.i_2<ed.n_2> provider14 = dataSource.J2;
        xd.n_2 factory8 = new xd.n_2(provider12, provider14);
        Vb.i_2 provider15 = dataSource.V0;
        Pj.b_2 provider16 = dataSource.Q0;
        N1_2 provider17 = dataSource.P2;
        Xd.d_2 factory9 = new Xd.d_2(provider16, provider17, provider12, provider15);
        Xd.g_2 factory10 = new Xd.g_2(provider12, provider15);
        Vb.i_2<ed.b_2> provider18 = dataSource.o2;
        Vb.i_2<ed.o_2> provider19 = dataSource.X1;
        Vb.i_2<ed.r_2> provider20 = dataSource.d2;
        yd.l_2 factory11 = new yd.l_2(provider12, provider13, provider18, provider19, provider20);
        di.n_2 factory12 = new di.n_2(provider10, 0);
        si.b_2 factory13 = new si.b_2(provider10);
        Vb.i_2<ed.k_2> provider21 = dataSource.Q2;
        // The chained assignment stores one wd.b_2 both in the field binding130 and in factory14.
        // As a result, binding131 and the constructor's personal-data factory get the same
        // instance.
        wd.b_2 factory14 = binding130 = new wd.b_2(provider12, provider21);
        Vb.i_2<Jf.c_2> provider22 = dataSource.v1;
        k1_2 provider23 = dataSource.N2;
        Vb.i_2<Zb.a_2> provider24 = dataSource.A1;
        ge.v_2 provider25 = dataSource.O2;
        ae.b_2 dependency21 = this.binding46;
        ae.e_2 dependency22 = this.binding47;
        Vb.i_2<gc.a_2> provider26 = dataSource.f1;
        Vb.f_2 provider27 = dataSource.R;
        Vb.i_2<oc.a_2> provider28 = dataSource.W1;
        kf.b_2 provider29 = dataSource.J;
        // binding131 takes twenty-one inputs by position, starting with v1 and the Jf.f_2 factory
        // and ending with factory13, factory14 and J. The splash j_2 then wraps it.
        this.binding131 = new di.z_2(provider22, factory5, factory6, provider23, provider24, factory7, provider12,
                provider25, factory8, factory9, factory10, factory11, dependency21, dependency22, factory12,
                provider26, provider27, provider28, factory13, factory14, provider29);
        di.z_2 dependency23 = this.binding131;
        Vb.f_2 scopedFactory2 = Vb.f_2.a(new fr.quarevan.app.ui.module.launch.splash.j_2(dependency23));
        Jf.g_2 dependency24 = this.binding129;
        Vb.i_2<oc.a_2> provider30 = dataSource.W1;
        nc.b_2 provider31 = dataSource.k1;
        // splashPresenter combines binding129, the wrapped splash factory, W1 and k1.
        this.splashPresenter = new fr.quarevan.app.ui.module.launch.splash.d_2(dependency24, scopedFactory2,
                provider30, provider31);
        Vb.i_2<fc.c_2> provider32 = dataSource.I;
        Vb.i_2<y2_2> provider33 = dataSource.l1;
        this.binding132 = new ad.t_2(provider32, provider33, 1);
        kf.b_2 provider34 = dataSource.J;
        Vb.f_2 provider35 = dataSource.R;
        this.binding133 = new Wi.u_2(0, provider34, provider35);
        ad.t_2 dependency25 = this.binding132;
        ge.h_2 dependency26 = this.binding38;
        ge.k_2 dependency27 = this.binding91;
        Vb.i_2<fc.c_2> provider36 = dataSource.I;
        Vb.i_2<gc.a_2> provider37 = dataSource.f1;
        Wi.u_2 dependency28 = this.binding133;
        Ii.b_2 dependency29 = binding86;
        // binding134 takes binding132, binding38, binding91, I, f1, binding133 and binding86.
        // supportFragmentProvider pairs it with binding15.
        this.binding134 = new Wi.z_2(dependency25, dependency26, dependency27, provider36, provider37, dependency28,
                dependency29);
        Vb.f_2 dependency30 = binding15;
        Wi.z_2 dependency31 = this.binding134;
        supportFragmentProvider = new Wi.g_2(dependency30, dependency31);
    }

    /**
     * Builds the login, account list, add-account, edit-label and loyalty-home providers, and
     * finally binding135. It reads binding5, binding43 to binding47, binding85, binding15 and
     * binding from the constructor, all assigned before it is called.
     */
    public final void initialize3() {
        J_2 dataSource = accountDataSource;
        Vb.i_2 provider = dataSource.I;
        if_.f_2 provider2 = dataSource.x2;
        ge.r_2 factory = new ge.r_2(provider, provider2);
        Vb.f_2 provider3 = dataSource.R;
        rg.l_2 factory2 = new rg.l_2(provider3);
        Vb.i_2<Zb.a_2> provider4 = dataSource.A1;
        Vb.i_2<oc.a_2> provider5 = dataSource.W1;
        Vb.i_2<gc.a_2> provider6 = dataSource.f1;
        ae.b_2 dependency = this.binding46;
        ae.e_2 dependency2 = this.binding47;
        rg.p_2 factory3 = new rg.p_2(provider, provider4, provider5, provider6, factory, dependency, dependency2,
                factory2);
        loginPresenter = new rg.j_2(factory3, provider);
        pj.m_2 factory4 = new pj.m_2(provider3);
        Vb.i_2 provider7 = dataSource.R0;
        app.logout.M_2 factory5 = new app.logout.M_2(provider, provider7);
        ge.e_2 dependency3 = this.binding43;
        Ld.c_2 dependency4 = this.binding45;
        Vb.f_2 provider8 = dataSource.K;
        // The account list factory takes I, a pj.m_2 over R, binding43, the logout M_2, binding45,
        // binding46, binding47 and K. accountListPresenter is a pj.k_2 built with 0, unlike
        // binding2.
        pj.y_2 factory6 = new pj.y_2(provider, factory4, dependency3, factory5, dependency4, dependency, dependency2,
                provider8);
        accountListPresenter = new pj.k_2(factory6, 0);
        hj.m_2 factory7 = new hj.m_2(provider3);
        app.logout.C_2 dependency5 = binding44;
        Ld.f_2 dependency6 = binding5;
        Kf.b_2 dependency7 = binding;
        // The add-account factory reuses binding44, binding45, binding5, binding46, binding47 and
        // binding, together with W1 and f1.
        hj.s_2 factory8 = new hj.s_2(provider, factory7, dependency5, dependency4, dependency6, dependency,
                dependency2, dependency7, provider5, provider6);
        addAccountPresenter = new hj.k_2(factory8, provider);
        uj.b_2 factory9 = new uj.b_2(provider3);
        app.logout.I_2 factory10 = new app.logout.I_2(provider, provider7);
        uj.g_2 factory11 = new uj.g_2(provider, factory9, dependency3, factory10, dependency7);
        Vb.f_2 scopedFactory = Vb.f_2.a(new fr.quarevan.app.ui.module.user.profile.h_2(factory11));
        // The edit-label factory uses binding43, the logout I_2 and binding. Its wrapper is the
        // EditAccountLabelFragment entry.
        editAccountLabelPresenter = new fr.quarevan.app.ui.module.user.profile.b_2(scopedFactory);
        Vb.i_2 provider9 = dataSource.I;
        Vb.i_2<ed.q_2> provider10 = dataSource.F1;
        Vb.i_2 provider11 = dataSource.R0;
        Id.J_2 factory12 = new Id.J_2(provider9, provider10, provider11);
        Id.c_2 factory13 = new Id.c_2(provider9, provider10);
        Vb.i_2 provider12 = dataSource.l1;
        Id.g_2 factory14 = new Id.g_2(provider9, provider11, provider12, provider10);
        Id.p_2 factory15 = new Id.p_2(provider9, provider10, 0);
        Vb.f_2 provider13 = dataSource.R;
        We.M_2 factory16 = new We.M_2(provider13, 1);
        W0_2 provider14 = dataSource.H2;
        cc.d_2 dependency8 = this.binding85;
        ki.b_2 provider15 = dataSource.F2;
        // ii.b_2 takes R, H2, a We.M_2 over R with 1, binding85 and F2.
        ii.b_2 factory17 = new ii.b_2(provider13, provider14, factory16, dependency8, provider15);
        Vb.i_2<gc.a_2> provider16 = dataSource.f1;
        hi.p_2 factory18 = new hi.p_2(provider9, factory12, factory13, factory14, factory15, factory17, provider16);
        Vb.f_2 dependency9 = binding15;
        loyaltyHomePresenter = new hi.j_2(dependency9, factory18);
        // Built last and not read in this method; initialize4 passes it to the promo-codes
        // factory.
        binding135 = new Id.s_2(provider9, provider10, provider12);
    }

    /**
     * Runs last. It builds the four remaining loyalty providers, then a 55-entry Vb.g_2 map from
     * all provider fields, then fills the two holders created empty in the constructor. The
     * loyalty providers come first because the map reads them.
     */
    public final void initialize4() {
        J_2 dataSource = accountDataSource;
        Vb.f_2 provider = dataSource.K;
        Vb.f_2 provider2 = dataSource.R;
        W0_2 provider3 = dataSource.H2;
        // This g7connect P_2 is built from K, R, H2 and 1, while binding128 is another P_2 built
        // from J, R, binding127 and 0.
        app.g7connect.P_2 factory = new app.g7connect.P_2(provider, provider2, provider3, 1);
        Vb.i_2<fc.c_2> provider4 = dataSource.I;
        Id.s_2 dependency = binding135;
        Kf.b_2 dependency2 = binding;
        pj.k_2 dependency3 = binding2;
        // The promo-codes factory takes I, binding135 from initialize3, the P_2 above, binding and
        // binding2.
        li.p_2 factory2 = new li.p_2(provider4, dependency, factory, dependency2, dependency3);
        Vb.f_2 scopedFactory = Vb.f_2.a(new fr.quarevan.app.ui.module.loyalty.promocodes.i_2(factory2));
        Vb.f_2 dependency4 = binding15;
        loyaltyPromoCodesProvider = new fr.quarevan.app.ui.module.loyalty.promocodes.b_2(dependency4, scopedFactory);
        Vb.i_2 provider5 = dataSource.I;
        Vb.i_2 provider6 = dataSource.R0;
        Id.j_2 factory3 = new Id.j_2(provider5, provider6);
        Vb.f_2 provider7 = dataSource.R;
        ni.i_2 factory4 = new ni.i_2(provider7);
        ni.l_2 factory5 = new ni.l_2(factory3, provider5, factory4);
        loyaltyServicesInfoPresenter = new ni.g_2(factory5);
        Vb.i_2<y2_2> provider8 = dataSource.l1;
        Id.m_2 factory6 = new Id.m_2(provider5, provider8, 0);
        ge.h_2 dependency5 = this.binding38;
        pi.q_2 factory7 = new pi.q_2(dependency5, factory6, provider5);
        loyaltyStatusesPresenter = new pi.d_2(dependency4, factory7);
        Vb.i_2<ed.q_2> provider9 = dataSource.F1;
        Id.y_2 factory8 = new Id.y_2(provider5, provider9, 0);
        Mh.l_2 factory9 = new Mh.l_2(1, factory8, provider5);
        loyaltyWelcomePresenter = new Ij.b_2(factory9, 1);
        // Same 55 keys and values as the map in a, in the same order, but built with Vb.g_2.a_2
        // and no size argument. An entry added to one list and not the other would appear in only
        // one of the two maps.
        Vb.g_2.a_2 mapBuilder = new Vb.g_2.a_2<>();
        mapBuilder.a(KioskFragment.class, kioskPresenter);
        mapBuilder.a(Pg.u_2.class, fragmentProvider);
        mapBuilder.a(Wg.c_2.class, fragmentProvider2);
        mapBuilder.a(Xg.d_2.class, fragmentProvider3);
        mapBuilder.a(Vg.G_2.class, fragmentProvider4);
        mapBuilder.a(Ug.b_2.class, fragmentProvider5);
        mapBuilder.a(Tg.a_2.class, fragmentProvider6);
        mapBuilder.a(Sg.d_2.class, fragmentProvider7);
        mapBuilder.a(Rg.l_2.class, fragmentProvider8);
        mapBuilder.a(Yg.a_2.class, fragmentProvider9);
        mapBuilder.a(oh.o_2.class, fragmentProvider10);
        mapBuilder.a(PickCountryFragment.class, pickCountryFragmentProvider);
        mapBuilder.a(Vi.g_2.class, fragmentProvider11);
        mapBuilder.a(LookOnMapFragment.class, lookOnMapFragmentProvider);
        mapBuilder.a(FavoriteAddressesFragment.class, favoriteAddressesFactory);
        mapBuilder.a(AlriVioFragment.class, alriVioFragmentProvider);
        mapBuilder.a(RecentAddressesFragment.class, recentAddressesProvider);
        mapBuilder.a(AboProfileFragment.class, aboProfileFragmentProvider);
        mapBuilder.a(Bi.i_2.class, fragmentProvider12);
        mapBuilder.a(Si.i_2.class, fragmentProvider13);
        mapBuilder.a(Ni.q_2.class, poiFragmentProvider);
        mapBuilder.a(Mi.i_2.class, fragmentProvider14);
        mapBuilder.a(fr.quarevan.app.ui.module.tip.b_2.class, tipFragmentProvider);
        mapBuilder.a(HomeFragment.class, homeFragmentProvider);
        mapBuilder.a(HomeMapFragment.class, homeMapFragmentProvider);
        mapBuilder.a(DradaDexFragment.class, dradaDexProvider);
        mapBuilder.a(DalriTroOverlayFragment.class, dalriTroOverlayProvider);
        mapBuilder.a(DalriTroFragment.class, dalriTroProvider);
        mapBuilder.a(OrderTrackingFragment.class, orderTrackingProvider);
        mapBuilder.a(DalroRaFragment.class, dalroRaProvider);
        mapBuilder.a(BookingDetailFragment.class, bookingDetailFragmentProvider);
        mapBuilder.a(BookingsFragment.class, bookingsFragmentProvider);
        mapBuilder.a(BookingEditionFragment.class, bookingEditionFragmentProvider);
        mapBuilder.a(TermsOfUseFragment.class, termsProvider);
        mapBuilder.a(RateBookingFragment.class, rateBookingFragmentProvider);
        mapBuilder.a(G7ConnectFragment.class, g7ConnectPresenter);
        mapBuilder.a(CityPlaylistsFragment.class, cityPlaylistsFragmentProvider);
        mapBuilder.a(SplashFragment.class, splashPresenter);
        mapBuilder.a(SupportFragment.class, supportFragmentProvider);
        mapBuilder.a(SupportTutorialFragment.class, supportTutorialFragmentProvider);
        mapBuilder.a(PersonalDataFragment.class, personalDataFragmentProvider);
        mapBuilder.a(CreditsFragment.class, creditsFragmentProvider);
        mapBuilder.a(LicensesFragment.class, licensesFragmentProvider);
        mapBuilder.a(ah.h_2.class, fragmentProvider15);
        mapBuilder.a(WalkingGuideFragment.class, walkingGuideFragmentProvider);
        mapBuilder.a(InterstitialFragment.class, interstitialFragmentProvider);
        mapBuilder.a(LoginFragment.class, loginPresenter);
        mapBuilder.a(AccountListFragment.class, accountListPresenter);
        mapBuilder.a(AddAccountFragment.class, addAccountPresenter);
        mapBuilder.a(EditAccountLabelFragment.class, editAccountLabelPresenter);
        mapBuilder.a(LoyaltyHomeProFragment.class, loyaltyHomePresenter);
        mapBuilder.a(LoyaltyPromoCodesFragment.class, loyaltyPromoCodesProvider);
        mapBuilder.a(LoyaltyServicesInfoFragment.class, loyaltyServicesInfoPresenter);
        mapBuilder.a(LoyaltyStatusesFragment.class, loyaltyStatusesPresenter);
        mapBuilder.a(LoyaltyWelcomeFragment.class, loyaltyWelcomePresenter);
        // mapFactory reads the builder's a field directly, once all 55 entries are in.
        Vb.g_2 mapFactory = new Vb.g_2<>(mapBuilder.a);
        // Resolve the delegates created empty in the constructor.
        Vb.c_2 dependency6 = fragmentFactory;
        Vb.i_2<fc.c_2> provider10 = dataSource.I;
        // This call must come after the map above is built: lf.d_2 wraps that map, which already
        // holds homeMapFragmentProvider and dradaDexProvider, and both were given
        // fragmentFactory back in the constructor.
        Vb.c_2.a(dependency6, new lf.d_2(mapFactory, provider10));
        Vb.c_2 dependency7 = homeFragmentProvider;
        oj.h_2 dependency8 = this.binding48;
        Vb.f_2 dependency9 = this.binding53;
        Vb.f_2 dependency10 = binding55;
        rh.h_2 dependency11 = binding56;
        Vb.i_2<Fj.c_2> provider11 = dataSource.e1;
        Vb.i_2<fc.c_2> provider12 = dataSource.I;
        Vb.c_2 dependency12 = fragmentFactory;
        kc.c_2 dependency13 = binding119;
        Vb.i_2<oc.a_2> provider13 = dataSource.W1;
        Vb.c_2.a(dependency7, new fr.quarevan.app.ui.module.home.f_2(dependency8, dependency9, dependency10,
                dependency11, provider11, provider12, dependency12, dependency13, provider13));
    }
}
