/*
 * Container that creates each of thirteen core services the first time it is requested and returns
 * that same instance on later calls. get compares the requested interface class by identity
 * against a fixed chain and fills the matching field lazily. clear drops every cached instance, so
 * the next get builds fresh ones. Nothing in this class registers or replaces services from
 * outside.
 */
package app.plugin;

import core.service.AccountService;
import core.service.AnalyticsService;
import core.service.AudioService;
import core.service.CacheService;
import core.service.CdnService;
import core.service.FileService;
import core.service.InputService;
import core.service.NetworkService;
import core.service.PaymentService;
import core.service.StorageService;
import core.service.TimerService;
import core.service.UiService;
import core.service.impl.DefaultAccountService;
import core.service.impl.DefaultAnalyticsService;
import core.service.impl.DefaultAudioService;
import core.service.impl.DefaultCacheService;
import core.service.impl.DefaultCdnService;
import core.service.impl.DefaultFileService;
import core.service.impl.DefaultInputService;
import core.service.impl.DefaultNetworkService;
import core.service.impl.DefaultPaymentService;
import core.service.impl.DefaultStorageService;
import core.service.impl.DefaultTimerService;
import core.service.impl.DefaultUiService;
import core.service.impl.text.DefaultTextService;
import core.service.text.TextService;

/**
 * 默认的服务容器
 *
 *
 */
public class ServiceLocator implements ServiceContainer {

	/**
	 * Each field caches one lazily created service; null means it has not been requested yet or
	 * has been cleared.
	 */
	private DefaultAccountService accountService = null;

	private DefaultCacheService cacheService = null;

	private DefaultAnalyticsService analyticsService = null;

	private DefaultAudioService audioService = null;

	private DefaultCdnService cdnService = null;

	private DefaultFileService fileService = null;

	private DefaultInputService inputService = null;

	private DefaultNetworkService networkService = null;

	/**
	 * Declared with the interface type, unlike the other fields, but get still fills it with a
	 * DefaultPaymentService.
	 */
	private PaymentService paymentService = null;

	private DefaultStorageService storageService = null;

	private DefaultTimerService timerService = null;

	private DefaultUiService uiService = null;

	private DefaultTextService textService = null;

	/**
	 * The unchecked casts hold because each branch returns the field that belongs to the class it
	 * just compared against.
	 */
	@SuppressWarnings("unchecked")
	@Override
	public <T> T get(Class<T> cla) {
		// The comparison is by class identity, so passing an implementation class such as
		// DefaultAccountService, or a subinterface, matches no branch and gives null.
		if (cla == AccountService.class) {
			// The first request creates the instance, and later requests reuse it until clear is
			// called.
			if (this.accountService == null) {
				this.accountService = new DefaultAccountService();
			}
			return (T) this.accountService;
		} else if (cla == CacheService.class) {
			if (this.cacheService == null) {
				this.cacheService = new DefaultCacheService();
			}
			return (T) this.cacheService;
		} else if (cla == AnalyticsService.class) {
			if (this.analyticsService == null) {
				this.analyticsService = new DefaultAnalyticsService();
			}
			return (T) this.analyticsService;
		} else if (cla == AudioService.class) {
			if (this.audioService == null) {
				this.audioService = new DefaultAudioService();
			}
			return (T) this.audioService;
		} else if (cla == CdnService.class) {
			if (this.cdnService == null) {
				this.cdnService = new DefaultCdnService();
			}
			return (T) this.cdnService;
		} else if (cla == FileService.class) {
			if (this.fileService == null) {
				this.fileService = new DefaultFileService();
			}
			return (T) this.fileService;
		} else if (cla == InputService.class) {
			if (this.inputService == null) {
				this.inputService = new DefaultInputService();
			}
			return (T) this.inputService;
		} else if (cla == NetworkService.class) {
			if (this.networkService == null) {
				this.networkService = new DefaultNetworkService();
			}
			return (T) this.networkService;
		} else if (cla == PaymentService.class) {
			if (this.paymentService == null) {
				this.paymentService = new DefaultPaymentService();
			}
			return (T) this.paymentService;
		} else if (cla == StorageService.class) {
			if (this.storageService == null) {
				this.storageService = new DefaultStorageService();
			}
			return (T) this.storageService;
		} else if (cla == TimerService.class) {
			if (this.timerService == null) {
				this.timerService = new DefaultTimerService();
			}
			return (T) this.timerService;
		} else if (cla == UiService.class) {
			if (this.uiService == null) {
				this.uiService = new DefaultUiService();
			}
			return (T) this.uiService;
		} else if (cla == TextService.class) {
			if (this.textService == null) {
				this.textService = new DefaultTextService();
			}
			return (T) this.textService;
		}

		// Any type outside the thirteen listed reaches this line and gets null instead of an
		// exception.
		return null;
	}

	/**
	 * Only drops the references; the old instances are not shut down here, and callers that still
	 * hold them keep using the old objects.
	 */
	@Override
	public void clear() {
		this.accountService = null;
		this.cacheService = null;
		this.analyticsService = null;
		this.audioService = null;
		this.cdnService = null;
		this.fileService = null;
		this.inputService = null;
		this.storageService = null;
		this.timerService = null;
		this.uiService = null;
		this.networkService = null;
		this.paymentService = null;
		this.textService = null;
	}
}
